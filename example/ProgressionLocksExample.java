import com.example.progressionlocks.ProgressionLocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// plays the game's part: loads the mod, then posts one right click, use start and tick
// arguments: <held item id> <clicked block's item id> [progression...]
public class ProgressionLocksExample {

    public static void main(String[] args) {

        // the loader builds the mod bus, constructs the mod and posts setup
        IEventBus modBus = BusBuilder.builder().build();
        new ProgressionLocks(modBus);
        modBus.post(new FMLCommonSetupEvent());

        Item held = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(args[0])).orElse(null);
        Item clicked = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(args[1])).orElse(null);
        if (held == null || clicked == null) {
            System.out.println("Unknown item id: " + (held == null ? args[0] : args[1]));
            return;
        }

        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, new BlockState(new Block(clicked)));

        // progressions are entity tags, as /tag <player> add <progression> sets them
        ServerPlayer player = new ServerPlayer(level);
        player.getInventory().setItem(0, new ItemStack(held, 3));
        for (int i = 2; i < args.length; i++)
            player.addTag(args[i]);
        ItemStack stack = player.getInventory().getItem(0);

        var rightClickItem = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, stack));
        System.out.println("RightClickItem cancelled: " + rightClickItem.isCanceled() + " " + rightClickItem.getCancellationResult());
        var rightClickBlock = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos, stack));
        System.out.println("RightClickBlock cancelled: " + rightClickBlock.isCanceled() + " " + rightClickBlock.getCancellationResult());
        var useStart = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player, stack));
        System.out.println("LivingEntityUseItemEvent.Start cancelled: " + useStart.isCanceled());

        // a tick is not cancellable; HOLD shows in what slot 0 keeps
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        System.out.println("PlayerTickEvent.Post, slot 0 holds: " + player.getInventory().getItem(0));
    }
}
