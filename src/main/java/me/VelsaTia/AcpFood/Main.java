/*
 * Adds custom foods and timed buffs to a Bukkit server by reacting when players right-click with
 * particular held items. onEnable registers a default for every setting, and the event handlers
 * read those settings from one shared config on each event. The cantEat list acts as a per-player
 * cooldown: each consumption adds the player and schedules a sync task that removes them after
 * Settings.EatDelayTime ticks. The appleEaters list is a second timed set, and onPlayerDamage
 * cancels all damage to its members until their scheduled task removes them.
 */
package me.VelsaTia.AcpFood;

import java.util.ArrayList;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin implements CommandExecutor,Listener {

	@Override
	public void onEnable() {
		// Registers this plugin as its own listener so the three @EventHandler methods receive
		// events.
		Bukkit.getPluginManager().registerEvents(this, this);
		// Values registered with addDefault are returned by getBoolean and getInt whenever a key
		// is absent from the loaded file, so every key read later has a value even if config.yml
		// leaves it out.
		config.addDefault("Settings.Enabled", true);
		config.addDefault("Settings.PlayEatSound", true);
		config.addDefault("Settings.PlaySugarSound", true);
		config.addDefault("Settings.PlayGoldAppleSound", true);
		config.addDefault("Settings.AutoUpdate", true);
		config.addDefault("Settings.EatDelayTime", 20);
		
		config.addDefault("Foods.Pepsi.Enabled", true);
		config.addDefault("Foods.Pepsi.FeedAmount", 1);
		config.addDefault("Foods.Pepsi.HealAmount", 1);
		
		config.addDefault("Foods.Beans.Enabled", true);
		config.addDefault("Foods.Beans.FeedAmount", 5);
		config.addDefault("Foods.Beans.HealAmount", 5);
		
		config.addDefault("Foods.Pasta.Enabled", true);
		config.addDefault("Foods.Pasta.FeedAmount", 7);
		config.addDefault("Foods.Pasta.HealAmount", 7);
		
		config.addDefault("Foods.CannedFish.Enabled", true);
		config.addDefault("Foods.CannedFish.FeedAmount", 8);
		config.addDefault("Foods.CannedFish.HealAmount", 8);
		
		config.addDefault("Foods.MtnDew.Enabled", true);
		config.addDefault("Foods.MtnDew.FeedAmount", 20);
		config.addDefault("Foods.MtnDew.HealAmount", 20);
		
		config.addDefault("Other.GoldApple.Enabled", true);
		config.addDefault("Other.GoldApple.Time", 100);
		config.addDefault("Other.GoldApple.ChatMessage", true);
		
		config.addDefault("Other.Sugar.Enabled", true);
		config.addDefault("Other.Sugar.Time", 100);
		config.addDefault("Other.Sugar.SpeedLevel", 1);
		
		// Copies the bundled config.yml to disk only when no file exists there yet; an existing
		// file is left as it is.
		this.saveDefaultConfig();
		String update = "There is an update available, set AutoUpdate to true!";
		
		// With AutoUpdate on, the Updater is given this plugin's jar file and runs its check;
		// otherwise only a log banner is printed.
		if(config.getBoolean("Settings.AutoUpdate") == true){
			new Updater(this, 87415, this.getFile(), Updater.UpdateType.DEFAULT, true);
		}
		else{
			getLogger().info("----------------------------------------------------");
			getLogger().info("----------------------------------------------------");
			getLogger().info(update);
			getLogger().info("----------------------------------------------------");
			getLogger().info("----------------------------------------------------");
		}
	}
	
	/**
	 * Fetched once when the plugin object is constructed and then shared by all handlers and
	 * scheduled tasks.
	 */
	FileConfiguration config = this.getConfig();
	/**
	 * Every path that consumes an item adds the player here and schedules their removal after
	 * Settings.EatDelayTime ticks.
	 */
	ArrayList<Player> cantEat = new ArrayList<Player>();
	/**
	 * Players are added when they eat a gold apple and removed by a task after
	 * Other.GoldApple.Time ticks.
	 */
	ArrayList<Player> appleEaters = new ArrayList<Player>();
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		// The jar file name is sent as the version string.
		event.getPlayer().sendMessage("The version of AcpFood is: " + this.getFile().getName());
	}
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent event){
		// Non-player entities return early, so only players listed in appleEaters are protected.
		if(!(event.getEntity() instanceof Player)){
			return;
		}
		Player player = (Player)event.getEntity();
		if(event.getEntity() instanceof Player && appleEaters.contains(player)){
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void onEat(PlayerInteractEvent event){
		Action action = event.getAction();
		Player player = event.getPlayer();
		// eat() adds feed amounts with no cap, so the food level can pass 20; it is clamped on the
		// next interaction, e.g. 18 plus MtnDew's default 20 gives 38, which is reset to 20 on the
		// next click.
		if(player.getFoodLevel() > 20){
			player.setFoodLevel(20);
		}
		// Left clicks and physical actions are ignored. The branches below are separate ifs rather
		// than else-ifs, but every consuming branch puts the player into cantEat before later
		// branches run, so one click uses at most one item.
		if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK){
			// Foods are identified by item id and data value
			if(player.getItemInHand().getType() == Material.getMaterial(351) && player.getItemInHand().getData().getData() == 4 && config.getBoolean("Foods.Beans.Enabled") == true){
				eat(player, "Foods.Beans.FeedAmount", "Foods.Beans.HealAmount");
			}
			if(player.getItemInHand().getType() == Material.getMaterial(351) && player.getItemInHand().getData().getData() == 11 && config.getBoolean("Foods.Pasta.Enabled") == true){
				eat(player, "Foods.Pasta.FeedAmount", "Foods.Pasta.HealAmount");
			}
			if(player.getItemInHand().getType() == Material.getMaterial(350) && config.getBoolean("Foods.CannedFish.Enabled") == true){
				eat(player, "Foods.CannedFish.FeedAmount", "Foods.CannedFish.HealAmount");
			}
			if(player.getItemInHand().getType() == Material.getMaterial(351) && player.getItemInHand().getData().getData() == 15 && config.getBoolean("Foods.MtnDew.Enabled") == true){
				eat(player, "Foods.MtnDew.FeedAmount", "Foods.MtnDew.HealAmount");
			}
			if(player.getItemInHand().getType() == Material.getMaterial(351) && player.getItemInHand().getData().getData() == 14 && config.getBoolean("Foods.Pepsi.Enabled") == true){
				eat(player, "Foods.Pepsi.FeedAmount", "Foods.Pepsi.HealAmount");
			}
			// Sugar does not go through eat(), so it tests cantEat here itself.
			if(player.getItemInHand().getType() == Material.getMaterial(353) && config.getBoolean("Other.Sugar.Enabled") == true && !cantEat.contains(player)){
				if(player.getItemInHand().getAmount() == 1){
					player.setItemInHand(new ItemStack(Material.AIR));
					player.updateInventory();
				}
				// PotionEffect amplifiers are zero-based, so SpeedLevel 1 becomes amplifier 0
				// (Speed I); the duration is Other.Sugar.Time ticks, 100 by default, about five
				// seconds at 20 ticks per second.
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, config.getInt("Other.Sugar.Time"), config.getInt("Other.Sugar.SpeedLevel") - 1));
				player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
				if(config.getBoolean("Settings.PlaySugarSound") == true){
					player.getWorld().playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 1, -1);
				}
				BukkitScheduler scheduler2 = Bukkit.getServer().getScheduler();
				// Starts the eating cooldown that the task below ends.
				cantEat.add(player);
				scheduler2.scheduleSyncDelayedTask(this, new Runnable(){
		        	public void run() {
		        		cantEat.remove(player);
		        	}}, config.getInt("Settings.EatDelayTime"));
			}
			if(player.getItemInHand().getType() == Material.getMaterial(322) && config.getBoolean("Other.GoldApple.Enabled") == true && !cantEat.contains(player)){
				if(player.getItemInHand().getAmount() == 1){
					player.setItemInHand(new ItemStack(Material.AIR));
					player.updateInventory();
				}
				// From here until the first task below runs, onPlayerDamage cancels every damage
				// event for this player.
				appleEaters.add(player);
				player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
				// Amplifier 1 means Regeneration level II, lasting as long as the damage immunity.
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, config.getInt("Other.GoldApple.Time"), 1));
				if(config.getBoolean("Settings.PlayGoldAppleSound") == true){
					player.getWorld().playSound(player.getLocation(), Sound.WITHER_SPAWN, 1, 2);
				}
				if(config.getBoolean("Other.GoldApple.ChatMessage") == true){
					player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "GOD MODE ACTIVATED!");
				}

				cantEat.add(player);
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				// Two separate timers run: this one ends the immunity after Other.GoldApple.Time
				// ticks, and the next ends the eating cooldown after Settings.EatDelayTime ticks,
				// so with defaults of 100 and 20 the player can eat again well before immunity
				// ends.
				scheduler.scheduleSyncDelayedTask(this, new Runnable(){
		        	public void run() {
		        		appleEaters.remove(player);
		        		if(config.getBoolean("Other.GoldApple.ChatMessage") == true){
		        			player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "GOD MODE EXPIRED!");
		        		}
		        	}}, config.getInt("Other.GoldApple.Time"));
				
				BukkitScheduler scheduler2 = Bukkit.getServer().getScheduler();
				scheduler2.scheduleSyncDelayedTask(this, new Runnable(){
		        	public void run() {
		        		cantEat.remove(player);
		        	}}, config.getInt("Settings.EatDelayTime"));
			}
			
		}
	}
	// Feeds and heals the player by the configured amounts, then uses up one item from the hand
	public void eat(final Player player, String feedAmount, String healAmount) {
		// Damageable view of the player, used to read the current health.
		Damageable dam = player;
		ItemStack air = new ItemStack(Material.AIR);
		// A call made during the cooldown does nothing at all: no feeding, no healing and no item
		// used.
		if(!cantEat.contains(player)){
			cantEat.add(player);
			// The food level is not capped here; onEat clamps it to 20 on a later interaction.
			player.setFoodLevel(player.getFoodLevel() + config.getInt(feedAmount));
			if(config.getBoolean("Settings.PlayEatSound") == true){
				player.getWorld().playSound(player.getLocation(), Sound.BURP, 1, 1);
			}
			BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
			scheduler.scheduleSyncDelayedTask(this, new Runnable(){
	        	public void run() {
	        		cantEat.remove(player);
	        	}}, config.getInt("Settings.EatDelayTime"));
			// A single-item stack is cleared from the held slot, while a larger stack is reduced
			// by one.
			if(player.getItemInHand().getAmount() == 1){
				// Healing is capped at 20: if health plus the heal amount would reach 20, health
				// is set to exactly 20. Example with HealAmount 5: health 16 is at least 15, so it
				// becomes 20; health 12 becomes 17.
				if (dam.getHealth() >= (20 - config.getInt(healAmount))) {
					player.setHealth(20);
					player.getInventory().clear(player.getInventory().getHeldItemSlot());
					player.setItemInHand(air);
					player.updateInventory();
			    } else if(dam.getHealth() < 20) {
			    	player.setHealth(dam.getHealth() + config.getInt(healAmount));
			    	player.getInventory().clear(player.getInventory().getHeldItemSlot());
			    	player.setItemInHand(air);
			    	player.updateInventory();
			    } else if(dam.getHealth() == 20) {
			    	player.setHealth(20);
			    	player.getInventory().removeItem(new ItemStack(Material.COOKED_CHICKEN));
			    	player.setItemInHand(air);
			    	player.updateInventory();
			    }
			}
			else if(player.getItemInHand().getAmount() > 1){
				// Same capping rule as above, but the stack is decremented instead of cleared.
				if (dam.getHealth() >= (20 - config.getInt(healAmount))) {
					player.setHealth(20);
					player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
					player.updateInventory();
			    }
				else if(dam.getHealth() < 20) {
					player.setHealth(dam.getHealth() + config.getInt(healAmount));
			    	player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
			    	player.updateInventory();
			    }
				else if(dam.getHealth() == 20) {
					player.setHealth(20);
			    	player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
			    	player.updateInventory();
			    }
			}
		}
	}
}
