/*
 * Runs a server staff toolkit as one Bukkit plugin that is both the command handler and the event
 * listener. Commands toggle per-player states held in in-memory lists (staff mode, vanish, frozen,
 * staff chat) and server-wide flags (chat mute, lockdown). The event handlers read those same
 * lists to block building, movement, pickups and damage, or to reroute chat. Staff mode stores the
 * player's inventory by name and gives it back when switched off. Sidebar scoreboards are rebuilt
 * from scratch whenever a toggle changes what they show, and all of this state lives only in
 * memory.
 */
package me.nuclear.prostaff;

import clearchat.ClearChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Server-wide mute flag flipped by /mutechat; while true, onPlayerChat cancels chat from
	 * anyone without prostaff.mutechat.
	 */
	boolean chatmute = false;
	/**
	 * Starts true but onEnable sets it to false, so lockdown is off after each enable; /lockdown
	 * flips it and onPlayerJoin kicks joiners while it is on.
	 */
	boolean lockdown = true;
	/**
	 * Report notices reach receivers only while this is true; nothing in this class sets it to
	 * false.
	 */
	boolean report = true;

	/**
	 * These config strings are read and color-translated once, when the plugin object is built and
	 * before registerConfig runs, so later edits to the file are not seen until the plugin is
	 * loaded again; '&' codes such as &c become section-sign color codes.
	 */
	String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
	String freezemessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("freezemessage"));
	String unfreezemessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("unfreezemessage"));
	String sbTitle = ChatColor.translateAlternateColorCodes('&',getConfig().getString("sbTitle"));
	/**
	 * Reason text for the lockdown kick message, built by /lockdown from its arguments with a
	 * trailing space after each; it stays null until lockdown is first turned on or off.
	 */
	String lockdownmsg;
	String appealmessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("appealwebsite"));

	/**
	 * Players in staff mode; entering staff mode also adds them to vanished, so such a player sits
	 * in both lists.
	 */
	ArrayList<Player> staff = new ArrayList<Player>();

	ArrayList<Player> vanished = new ArrayList<Player>();

	/**
	 * Frozen players: move events snap them back, and their block edits and the damage they take
	 * are cancelled.
	 */
	ArrayList<Player> frozen = new ArrayList<Player>();

	ArrayList<Player> cpscheck = new ArrayList<Player>();

	/**
	 * Players whose chat is cancelled publicly and sent only to holders of prostaff.staffchat.
	 */
	ArrayList<Player> staffchat = new ArrayList<Player>();

	/**
	 * Inventory contents saved on entering staff mode, keyed by player name so they still match
	 * after the Player object changes on rejoin; the entry is removed when it is given back.
	 */
	HashMap<String, ItemStack[]> inventories = new HashMap<String, ItemStack[]>();


	/**
	 * Registers this object as the listener before the config is saved; clearchat goes to its own
	 * executor, while every other command of this plugin reaches onCommand.
	 */
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
		registerEvents();
		getCommand("clearchat").setExecutor(new ClearChat());
		registerConfig();
		lockdown = false;
	}
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Disabled!");

	}
	/**
	 * Copies default values from the bundled config into the loaded config and writes it out, so a
	 * missing file or key gets filled in.
	 */
	private void registerConfig(){
		getConfig().options().copyDefaults(true);

		saveConfig();
	}

	/**
	 * Staff chat cancels the public message and sends it directly to each online holder of
	 * prostaff.staffchat, the sender included if it holds that permission; the mute check then
	 * runs on its own.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){

		Player p = e.getPlayer();

		if(staffchat.contains(p)){
			e.setCancelled(true);
			for(Player t : Bukkit.getServer().getOnlinePlayers()){
				if(t.hasPermission("prostaff.staffchat")){
					t.sendMessage(prefix + ChatColor.GREEN + p.getName() + ": " + e.getMessage());
				}
			}
		}
		if(chatmute){
			if(!p.hasPermission("prostaff.mutechat")){
				e.setCancelled(true);
				p.sendMessage(prefix + ChatColor.GREEN + "Chat " + ChatColor.RED + "Is Muted!");
			}
		}
	}
	/**
	 * Replaces the quit message with the [-] name form that /fakeleave also broadcasts.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "-" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN  + p.getName());
	}
	/**
	 * Both checks only cancel the placement, so a player who is frozen and vanished gets the same
	 * result, and no message is sent.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(frozen.contains(p)){
			e.setCancelled(true);
		}
		if(vanished.contains(p)){
			e.setCancelled(true);
		}
	}
	/**
	 * getEntity may be any entity; contains compares it with each frozen player, so only frozen
	 * players are spared damage.
	 */
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e){
		if(frozen.contains(e.getEntity())){
			e.setCancelled(true);
		}
	}
	/**
	 * Resetting the destination to the origin stops the move without cancelling the event, and the
	 * freeze message is sent on every move event, including turning the head.
	 */
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(frozen.contains(p)){
			e.setTo(e.getFrom());
			p.sendMessage(prefix + freezemessage);
		}
		// A player in staff mode is in both lists, so the flame effect is played twice per move;
		// playEffect on a Player shows it only to that player.
		if(staff.contains(p)){
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
		}
		if(vanished.contains(p)){
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
		}
	}
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent e){
		Player p = e.getPlayer();

		if(vanished.contains(p)){
			e.setCancelled(true);
		}
	}
	/**
	 * The diamond ore notice goes out before the frozen and vanished checks, so staff are told
	 * even when the break is then cancelled.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Block block = e.getBlock();
		Material material = block.getType();
		if(material == Material.DIAMOND_ORE){
			for(Player pl : Bukkit.getServer().getOnlinePlayers()){
				if(pl.hasPermission("prostaff.blockbreak.notify")){
					pl.sendMessage(prefix + ChatColor.GREEN + p.getDisplayName() + ChatColor.RED + " Has Broke Diamond Ore!");
				}
			}
		}
		if(frozen.contains(p)){
			e.setCancelled(true);
			p.sendMessage(prefix + freezemessage);
		}
		if(vanished.contains(p)){
			e.setCancelled(true);
			p.sendMessage(prefix + "You Cant Break Blocks In Vanish.");
		}
	}
	/**
	 * Non-players are turned away first; after that each command name is tested in turn rather
	 * than in an else chain, only the staff branches return early, and every path returns true, so
	 * Bukkit never prints the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args) {

		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + ChatColor.RED + "Only Players Can Use This Command!");
			return true;
		}
		Player p = (Player)sender;

		if(cmd.getName().equalsIgnoreCase("social")){
			if(p.hasPermission("prostaff.social")){
				p.sendMessage(prefix + appealmessage);
			}
		}
		// /sb on builds a fresh personal sidebar, /sb off clears it, and any other word is
		// ignored.
		if(cmd.getName().equalsIgnoreCase("sb")){
			if(args.length == 0){
				p.sendMessage(prefix + ChatColor.RED + "Please Add On or Off!");
			}else if("on".equals(args[0])){
				setupScoreboard(p);
			}else if("off".equals(args[0])){
				p.setScoreboard(null);
			}
		}

		// The reason is built from every argument after the target, each followed by a space:
		// /report Steve fly hacks gives 'fly hacks '. With only a target the reason is empty and
		// the player is asked for one.
		if(cmd.getName().equalsIgnoreCase("report")){

			String reportreason = "";

			int i = 1;
			while(i < args.length){
				reportreason = reportreason + (args[i] + " ");
				i++;
			}
			if(p instanceof Player){
				if(args.length == 0){
					p.sendMessage(prefix + ChatColor.RED + "Please Add a Player");
				}
				else if(reportreason.length() == 0){
					p.sendMessage(prefix + ChatColor.RED + "Please Add a Reason!");
				}else if(Bukkit.getServer().getPlayer(args[0]) == null){
					p.sendMessage(prefix + ChatColor.RED + args[0] + " Is Not Online!");
				}else{
					Player t = Bukkit.getServer().getPlayer(args[0]);
					for(Player pl : Bukkit.getOnlinePlayers()){
						if(pl.hasPermission("prostaff.report.receive")){
							if(report){
								pl.sendMessage(prefix + ChatColor.GREEN + p.getDisplayName() + ChatColor.RED + " Has Reported " + ChatColor.GREEN + t.getDisplayName() + ChatColor.RED + " For " + ChatColor.GREEN + reportreason);
							}
						}
					}
					// The reporter gets this confirmation even when no online player holds the
					// receive permission.
					p.sendMessage(ChatColor.RED + "You have reported " + ChatColor.GREEN + t.getName() + ChatColor.RED +"!");
				}
			}	
		}
		// Turning lockdown off needs no arguments and clears the reason. Turning it on joins all
		// arguments into the reason, so /lockdown maintenance break gives 'maintenance break ',
		// then kicks every online player with it, the sender included.
		if(cmd.getName().equalsIgnoreCase("lockdown")){

			if(p.hasPermission("prostaff.lockdown")){
				// A reason is asked only to turn lockdown on.
				if(args.length == 0 && !lockdown){
					p.sendMessage(prefix + ChatColor.RED + "Please Add a Reason!");
				}
				else if(lockdown){
					lockdown = false;
					p.sendMessage(prefix + ChatColor.RED + "Lockdown Disabled!");
					lockdownmsg = "";
				}			
				else if(!lockdown){
					lockdown = true;
					lockdownmsg = "";
					for(int i = 0; i < args.length; i++){
						lockdownmsg = lockdownmsg + args[i] + " ";
					}
					p.sendMessage(prefix + ChatColor.RED + "Lockdown Enabled!");
					for(Player pl : Bukkit.getServer().getOnlinePlayers()){
						pl.kickPlayer(prefix + ChatColor.GREEN + "Lockdown " + ChatColor.RED + "Is Enabled! Please Join Later!\n" +ChatColor.GREEN +"Reason: " + ChatColor.RED + lockdownmsg);
					}
				}
			}					
		}
		if(cmd.getName().equalsIgnoreCase("mutechat")){
			if(p.hasPermission("prostaff.mutechat")){
				if(chatmute){
					chatmute = false;
					p.sendMessage(prefix + ChatColor.RED + "Chat Mute Disabled!");
				}else{
					chatmute = true;
					p.sendMessage(prefix + ChatColor.RED + "Chat Mute Enabled!");
				}
			}
		}
		// Toggles the named player in frozen; the replies echo args[0] as typed rather than the
		// resolved player's name.
		if(cmd.getName().equalsIgnoreCase("freeze")){
			if(p.hasPermission("prostaff.freeze")){
				Player t = args.length == 0 ? null : Bukkit.getServer().getPlayer(args[0]);

				if(args.length == 0){
					p.sendMessage(prefix + ChatColor.RED + "Please Specify a Player!");
				}
				else if(t == null){
					p.sendMessage(prefix + ChatColor.RED + args[0] + " Is Not Online!");
				}else{
					if(!frozen.contains(t)){
						frozen.add(t);
						t.sendMessage(prefix + freezemessage);
						p.sendMessage(prefix + ChatColor.RED + args[0] + " Is Now Frozen!");
					}else{
						frozen.remove(t);
						t.sendMessage(prefix + unfreezemessage);
						p.sendMessage(prefix + ChatColor.RED + args[0] + " Is No Longer Frozen!");
					}

				}

			}
		}
		// After the toggle the staff sidebar is rebuilt for players in staff mode so its ChatMode
		// row shows the new state; other players keep their current board.
		if(cmd.getName().equalsIgnoreCase("staffchat")){
			if(p.hasPermission("prostaff.staffchat")){
				if(!staffchat.contains(p)){
					staffchat.add(p);
					p.sendMessage(prefix + ChatColor.GREEN + "Staffchat Enabled!");
					if(staff.contains(p)){
						setupStaffScoreboard(p);
					}
				}else{
					staffchat.remove(p);
					p.sendMessage(prefix + ChatColor.GREEN + "Staffchat Disabled!");
					if(staff.contains(p)){
						setupStaffScoreboard(p);
					}
				}
			}
		}
		// Broadcasts a line in the same form as the real quit message while the named player stays
		// online; the name shown is the resolved player's name.
		if(cmd.getName().equalsIgnoreCase("fakeleave")){
			if(p.hasPermission("prostaff.fakeleave")){
				if(args.length == 0){
					p.sendMessage(prefix + ChatColor.RED + "Please Enter a Username!");
				}else if(Bukkit.getServer().getPlayer(args[0]) == null){
					p.sendMessage(prefix + ChatColor.RED + args[0] + " Is Not Online!");
				}else{

					Player t = Bukkit.getServer().getPlayer(args[0]);
					this.getServer().broadcastMessage(ChatColor.DARK_GRAY + "["+ChatColor.RED + "-"+ChatColor.DARK_GRAY +"] "+ChatColor.GREEN+t.getName());

				}

			}
		}
		// Mirrors fakeleave, using the join message form.
		if(cmd.getName().equalsIgnoreCase("fakejoin")){

			if(p.hasPermission("prostaff.fakejoin")){
				if(args.length == 0){
					p.sendMessage(prefix + ChatColor.RED + "Please Enter a Username!");
				}else if(Bukkit.getServer().getPlayer(args[0]) == null){
					p.sendMessage(prefix + ChatColor.RED + args[0] + " Is Not Online!");
				}else{

					Player t = Bukkit.getServer().getPlayer(args[0]);
					this.getServer().broadcastMessage(ChatColor.DARK_GRAY +"["+ChatColor.GREEN + "+"+ChatColor.DARK_GRAY +"] "+ChatColor.GREEN+t.getName());

				}

			}
		}
		// The list is changed before setupStaffScoreboard runs so the Vanished row shows the new
		// state, and each online viewer hides or shows the sender through hidePlayer and
		// showPlayer.
		if(cmd.getName().equalsIgnoreCase("vanish")){
			if(p.hasPermission("prostaff.vanish")){
				if(!vanished.contains(p)){
					p.sendMessage(prefix + ChatColor.RED + "Vanished Enabled!");
					vanished.add(p);
					setupStaffScoreboard(p);
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.hidePlayer(p);
						p.setCustomNameVisible(false);
					}

				}else if(vanished.contains(p)){
					p.sendMessage(prefix + ChatColor.RED + "Vanished Disabled!");
					vanished.remove(p);
					setupStaffScoreboard(p);
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.showPlayer(p);
						p.setCustomNameVisible(true);
					}
				}		
			}
		}
		// Runs for any command sent by a player in staff mode, before the staff check, adding
		// night vision for 7 ticks at amplifier 1.
		if(staff.contains(p)){
			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,7,1));
		}
		if(cmd.getName().equalsIgnoreCase("staff")){
			if (p.hasPermission("prostaff.staff")){
				if(!staff.contains(p)){

					p.sendMessage(prefix + ChatColor.RED + "Staff Mode Enabled");
					p.sendMessage(prefix + ChatColor.RED + "Vanished Enabled!");
					// Game mode is set before setupStaffScoreboard, so the GameMode row reads
					// CREATIVE; the two effects last 1000000 ticks, which at 20 ticks a second is
					// about 13.9 hours.
					p.setGameMode(GameMode.CREATIVE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1000000,1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000,1));
					staff.add(p);
					vanished.add(p);
					setupStaffScoreboard(p);
					String hackkillern = "" + ChatColor.GOLD+ ChatColor.BOLD + "HACKER KILLER";
					String tpcompassn =  ChatColor.RED + "TP Compass";
					ItemStack wand = new ItemStack(Material.WOOD_AXE,1);
					ItemStack hackkiller = new ItemStack(Material.DIAMOND_SWORD,1);
					ItemStack tpcompass = new ItemStack(Material.COMPASS,1);
					// addUnsafeEnchantment allows levels past the normal cap, here level 1000 of
					// sharpness and of unbreaking.
					hackkiller.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,1000);
					hackkiller.addUnsafeEnchantment(Enchantment.DURABILITY,1000);
					ItemMeta hk = hackkiller.getItemMeta();
					hk.setDisplayName(hackkillern);
					hackkiller.setItemMeta(hk);
					ItemMeta tpc = tpcompass.getItemMeta();
					tpc.setDisplayName(tpcompassn);
					tpcompass.setItemMeta(tpc);
					// The inventory is cleared before the tools are added, and leaving staff mode
					// gives the saved one back.
					inventories.put(p.getName(), p.getInventory().getContents());
					p.getInventory().clear();
					p.getInventory().addItem(wand);
					p.getInventory().addItem(hackkiller);
					p.getInventory().addItem(tpcompass);
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.hidePlayer(p);
						p.setCustomNameVisible(false);
					}

					return true;

				}else if(staff.contains(p)){

					// Leaving staff mode also leaves vanish, even if the player had used /vanish
					// before, and removes both effects whatever gave them; the tools are cleared
					// and the inventory is set from the entry saved under the player's name.
					setupScoreboard(p);
					p.sendMessage(prefix + ChatColor.RED + "Staff Mode Disabled");
					p.sendMessage(prefix + ChatColor.RED + "Vanished Disabled!");
					p.setGameMode(GameMode.SURVIVAL);
					staff.remove(p);
					vanished.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					p.removePotionEffect(PotionEffectType.NIGHT_VISION);
					p.getInventory().clear();
					p.getInventory().setContents(inventories.remove(p.getName()));
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.showPlayer(p);
						p.setCustomNameVisible(true);
					}
					return true;
				}
			}


		}
		return true;
	}
	public void registerEvents(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	/**
	 * Every joiner gets the plain sidebar, even one still listed in staff mode. Under lockdown,
	 * players without prostaff.lockdown are kicked with the stored reason and everyone online is
	 * told, while holders are announced as bypassing it.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// A player who joins again is a new object, so it takes the old one's place in each list.
		for(ArrayList<Player> list : Arrays.asList(staff, vanished, frozen, staffchat)){
			for(int i = 0; i < list.size(); i++){
				if(list.get(i).getName().equals(p.getName())){
					list.set(i, p);
				}
			}
		}
		// Vanished players stay hidden from those who join later.
		for(Player v : vanished){
			p.hidePlayer(v);
		}
		setupScoreboard(p);
		e.setJoinMessage(ChatColor.DARK_GRAY +"["+ChatColor.GREEN + "+"+ChatColor.DARK_GRAY +"] "+ChatColor.GREEN+p.getName());
		if(lockdown){
			if(!p.hasPermission("prostaff.lockdown")){
				p.kickPlayer(prefix + ChatColor.GREEN + "Lockdown " + ChatColor.RED + "Is Enabled! Please Join Later!\n" +ChatColor.GREEN +"Reason: " + ChatColor.RED + lockdownmsg);
				for(Player pl : Bukkit.getOnlinePlayers()){
					pl.sendMessage(prefix + ChatColor.GREEN + p.getDisplayName() + ChatColor.RED + " Has Tried To Join The Server!");
				}
			}
			else if(p.hasPermission("prostaff.lockdown")){
				Bukkit.broadcastMessage(prefix + ChatColor.GREEN + p.getDisplayName() + ChatColor.RED + " Has Bypassed Lockdown");
			}
		}

	}
	/**
	 * Builds a new scoreboard on each call with one sidebar objective. Score values set the order,
	 * highest on top, so the lines run from a spacer at 7 down to a spacer at 1. Sidebar entries
	 * must differ, so the three blank lines are made distinct by their color codes and spacing.
	 */
	@SuppressWarnings("deprecation")
	private void setupScoreboard(Player p){
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard onJoin = sm.getNewScoreboard();

		Objective o = onJoin.registerNewObjective("dash", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(sbTitle);

		Score spacer = null;
		Score nameTitle = null;
		Score name = null;
		Score spacer2 = null;
		Score healthTitle = null;
		Score health = null;
		Score spacer3 = null;

		try{
			spacer = o.getScore("" + ChatColor.AQUA+ "");
			spacer.setScore(7);
			nameTitle = o.getScore(ChatColor.RED + "Name: ");
			nameTitle.setScore(6);
			name = o.getScore(ChatColor.RED + p.getName());
			name.setScore(5);
			spacer2 = o.getScore(ChatColor.GREEN + " ");
			spacer2.setScore(4);
			healthTitle = o.getScore(ChatColor.RED + "Health: ");
			healthTitle.setScore(3);
			// Health is copied as text when the board is built, for example '20.0 : 20.0', and is
			// not updated afterwards.
			health = o.getScore(ChatColor.GREEN + "" + p.getHealth() + " : " + p.getMaxHealth());
			health.setScore(2);
			spacer3 = o.getScore("");
			spacer3.setScore(1);


			p.setScoreboard(onJoin);

		}catch(Exception ex){
			System.out.println(ex);
		}

	}
	/**
	 * Uses the same layout with thirteen lines, 13 at the top down to 1, each blank spacer made
	 * distinct by a different color code. Values are read from the state lists at call time, so
	 * callers rebuild the board after each change.
	 */
	@SuppressWarnings("deprecation")
	public void setupStaffScoreboard(Player p){
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard onS = sm.getNewScoreboard();

		Objective o = onS.registerNewObjective("dash", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(sbTitle);

		Score spacer = null;
		Score vanishedTitle = null;
		Score spacer2 = null;
		// This local Score hides the field of the same name, so the list is reached as
		// this.vanished below.
		Score vanished = null;
		Score spacer3 = null;
		Score chatTitle = null;
		Score spacer4 = null;
		Score chat = null;
		Score spacer5 = null;
		Score gamemodeTitle = null;
		Score spacer6 = null;
		Score gamemode = null;
		Score spacer7 = null;

		try{
			spacer = o.getScore("" + ChatColor.AQUA+ "");
			spacer.setScore(13);
			vanishedTitle = o.getScore(ChatColor.RED + "Vanished: ");
			vanishedTitle.setScore(12);
			spacer2 = o.getScore(ChatColor.GREEN + "");
			spacer2.setScore(11);
			vanished = o.getScore(ChatColor.DARK_GRAY + " \u00bb " + ChatColor.GREEN + (this.vanished.contains(p) ? "Enabled" : "Disabled"));
			vanished.setScore(10);
			spacer3 = o.getScore(ChatColor.RED + "");
			spacer3.setScore(9);
			chatTitle = o.getScore(ChatColor.RED + "ChatMode: ");
			chatTitle.setScore(8);
			spacer4 = o.getScore(ChatColor.GOLD + "");
			spacer4.setScore(7);
			chat = o.getScore(ChatColor.DARK_GRAY + " \u00bb " + ChatColor.GREEN + (staffchat.contains(p) ? "Staff Chat" : "Global Chat"));
			chat.setScore(6);
			spacer5 = o.getScore(ChatColor.DARK_GRAY + "");
			spacer5.setScore(5);
			gamemodeTitle = o.getScore(ChatColor.RED + "GameMode:");
			gamemodeTitle.setScore(4);
			spacer6 = o.getScore(ChatColor.BOLD + "");
			spacer6.setScore(3);
			// getGameMode gives the enum constant, shown by its name such as CREATIVE or SURVIVAL.
			gamemode = o.getScore(ChatColor.DARK_GRAY + " \u00bb " + ChatColor.GREEN + p.getGameMode());
			gamemode.setScore(2);
			spacer7 = o.getScore("");
			spacer7.setScore(1);
			p.setScoreboard(onS);



		}catch(Exception ex){
			System.out.println(ex);
		}


	}

}
