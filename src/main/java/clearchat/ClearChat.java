/*
 * Clears every online player's chat, then announces who cleared it, but only for senders holding
 * prostaff.clearchat; anyone else gets no reply at all. The prefix is read once, from the plugin's
 * config when this executor is constructed, with & colour codes turned into section-sign codes.
 */
package clearchat;

import me.nuclear.prostaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ClearChat implements CommandExecutor {

	String prefix = ChatColor.translateAlternateColorCodes('&', JavaPlugin.getPlugin(Main.class).getConfig().getString("prefix"));

	public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args) {
		if(sender.hasPermission("prostaff.clearchat")){
			// 100 blank lines push what was said off every player's chat window.
			for(Player pl : Bukkit.getOnlinePlayers()){
				for(int i = 0; i < 100; i++){
					pl.sendMessage("");
				}
			}
			Bukkit.broadcastMessage(prefix + ChatColor.GREEN + sender.getName() + ChatColor.RED + " Has Cleared The Chat!");
		}
		return true;
	}
}
