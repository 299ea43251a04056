// Stand-in for a Minecraft server and Bukkit's Server: loads the plug-in from plugin.yml and plays its players.
// Run as the console server: each line of standard input is a player's act, until "stop" (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File folder;
	public final PluginDescriptionFile description;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final JavaPlugin plugin;
	final PluginManager pluginManager = new PluginManager();
	final List<Player> online = new ArrayList<>();
	/** The console: "console /command" runs a command as it. */
	final CommandSender console = new CommandSender(){
		public String getName(){
			return "console";
		}
		public boolean hasPermission(String permission){
			return true;
		}
		public void sendMessage(String message){
			System.out.println("[console] " + message);
		}
	};

	public Server(File folder) throws ReflectiveOperationException {
		this.folder = folder;
		Bukkit.server = this;
		description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin)Class.forName((String)description.yml.get("main")).getConstructor().newInstance();
		for(Object name : ((Map<?, ?>)description.yml.get("commands")).keySet()){
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), plugin));
		}
		plugin.onEnable();
	}
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public List<Player> getOnlinePlayers(){
		return new ArrayList<>(online);
	}
	/**
	 * Matches a whole name only, ignoring case, or gives null; Bukkit's getPlayer also falls back
	 * to an online name that starts with the given text.
	 */
	public Player getPlayer(String name){
		for(Player p : online){
			if(p.getName().equalsIgnoreCase(name)){
				return p;
			}
		}
		return null;
	}
	/**
	 * Sends to online players only; Bukkit's broadcastMessage also writes the message to the
	 * console.
	 */
	public void broadcastMessage(String message){
		for(Player p : online){
			p.sendMessage(message);
		}
	}
	public void quit(Player p, String kickReason){
		if(kickReason != null){
			System.out.println(p.getName() + " is kicked: " + kickReason);
		}
		String message = pluginManager.callEvent(new PlayerQuitEvent(p)).quitMessage;
		if(message != null){
			broadcastMessage(message);
		}
		online.remove(p);
	}
	public void stop(){
		plugin.onDisable();
	}
	/** Plays one console line; README.md lists them. */
	public void line(String line){
		String[] w = line.trim().split(" +");
		boolean command = w.length > 1 && w[1].startsWith("/");
		String verb = command ? "/" : w[0], name = command ? w[0] : w.length > 1 ? w[1] : "", rest = String.join(" ", Arrays.copyOfRange(w, Math.min(2, w.length), w.length));
		Player p = getPlayer(name);
		CommandSender sender = command && name.equals("console") ? console : p;
		Event e = null;
		if(name.isEmpty() || !Arrays.asList("join", "/", "quit", "look", "chat", "move", "break", "place", "damage", "pickup").contains(verb)){
			System.out.println("Unknown line: " + line);
			return;
		}else if(verb.equals("join")){
			p = new Player(name, Arrays.copyOfRange(w, 2, w.length));
			online.add(p);
			String message = pluginManager.callEvent(new PlayerJoinEvent(p)).joinMessage;
			if(message != null){
				broadcastMessage(message);
			}
			return;
		}else if(sender == null){
			System.out.println(name + " is not online");
			return;
		}else if(command){
			PluginCommand c = commands.get(w[1].substring(1).toLowerCase());
			if(c == null){
				sender.sendMessage("Unknown command");
			}else{
				c.executor.onCommand(sender, c, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
			return;
		}else if(verb.equals("quit")){
			quit(p, null);
			return;
		}else if(verb.equals("look")){
			System.out.println(p.look());
			return;
		}else if(verb.equals("chat")){
			e = new AsyncPlayerChatEvent(p, rest);
		}else if(verb.equals("move")){
			e = new PlayerMoveEvent(p, p.location, new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
		}else if(verb.equals("break")){
			e = new BlockBreakEvent(p, new Block(Material.valueOf(rest)));
		}else if(verb.equals("place")){
			e = new BlockPlaceEvent(p);
		}else if(verb.equals("damage")){
			e = new EntityDamageEvent(p);
		}else{
			e = new PlayerPickupItemEvent(p);
		}
		boolean happened = !pluginManager.callEvent(e).isCancelled();
		// An uncancelled chat goes to every online player as "<name> text"; Bukkit's chat event
		// carries a format and a set of recipients that listeners can change.
		if(happened && verb.equals("chat")){
			broadcastMessage("<" + name + "> " + rest);
		}else if(happened && verb.equals("move")){
			p.location = ((PlayerMoveEvent)e).getTo();
		}else if(happened && verb.equals("damage")){
			p.health -= Double.parseDouble(rest);
		}else if(happened && verb.equals("pickup")){
			p.getInventory().addItem(new ItemStack(Material.valueOf(rest), 1));
		}
		System.out.println(line.trim() + (happened ? ": happened" : ": cancelled") + (verb.equals("move") ? ", " + name + " is at " + p.location : ""));
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			try{
				server.line(line);
			}catch(RuntimeException ex){
				System.out.println("Error: " + ex);
			}
		}
		server.stop();
	}
}
