// Stand-in for Bukkit's Bukkit: hands each call to the running stand-in Server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}
	public static List<Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
	public static ScoreboardManager getScoreboardManager(){
		return new ScoreboardManager();
	}
	public static void broadcastMessage(String message){
		server.broadcastMessage(message);
	}
}
