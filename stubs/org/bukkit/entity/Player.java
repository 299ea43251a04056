// Stand-in for Bukkit's Player: an online player's state; what it is sent or sees is printed as [Name] text.
// Like the server, it keeps the names of those it does not see.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	final String name;
	final List<String> permissions;
	GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20.0;
	public Location location = new Location(0, 64, 0);
	final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	final PlayerInventory inventory = new PlayerInventory();
	final Set<String> hidden = new TreeSet<>();
	boolean nameShown = true;
	Scoreboard scoreboard;

	public Player(String name, String... permissions){
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}
	public String getName(){
		return name;
	}
	public String getDisplayName(){
		return name;
	}
	/**
	 * Only the names given at join count; Bukkit also grants operators and permissions whose
	 * default is true.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
	/**
	 * Goes straight to the quit path; Bukkit first fires a cancellable PlayerKickEvent.
	 */
	public void kickPlayer(String reason){
		Bukkit.getServer().quit(this, reason);
	}
	public double getHealth(){
		return health;
	}
	/**
	 * Fixed at 20.0; Bukkit's follows the player's max health attribute.
	 */
	public double getMaxHealth(){
		return 20.0;
	}
	public GameMode getGameMode(){
		return gameMode;
	}
	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
	}
	public Location getLocation(){
		return location;
	}
	public void playEffect(Location location, Effect effect, int data){
		sendMessage("(sees " + effect + " at " + location + ")");
	}
	public void addPotionEffect(PotionEffect effect){
		effects.put(effect.getType(), effect);
	}
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
	public PlayerInventory getInventory(){
		return inventory;
	}
	public void hidePlayer(Player player){
		hidden.add(player.name);
	}
	public void showPlayer(Player player){
		hidden.remove(player.name);
	}
	public void setCustomNameVisible(boolean nameShown){
		this.nameShown = nameShown;
	}
	public void setScoreboard(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}
	public String look(){
		Set<String> hiddenFrom = new TreeSet<>();
		for(Player viewer : Bukkit.getServer().getOnlinePlayers()){
			if(viewer.hidden.contains(name)){
				hiddenFrom.add(viewer.name);
			}
		}
		return name + ": " + gameMode + ", health " + health + " of " + getMaxHealth() + ", at " + location + ", name shown: " + nameShown
			+ "\n  effects: " + effects.values() + "\n  inventory: " + inventory + "\n  hidden from: " + hiddenFrom
			+ "\n  sidebar: " + (scoreboard == null ? "none" : scoreboard);
	}
}
