// Stand-in for Bukkit's JavaPlugin: takes its name and version from the plugin.yml that the stand-in Server read.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements CommandExecutor {
	final PluginDescriptionFile description = Bukkit.getServer().description;
	final File dataFolder = new File(Bukkit.getServer().folder, "plugins/" + description.getName());
	FileConfiguration config;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type){
		return type.cast(Bukkit.getServer().plugin);
	}
	public PluginDescriptionFile getDescription(){
		return description;
	}
	/**
	 * A plain logger; Bukkit's PluginLogger prefixes each message with the plugin's name in
	 * brackets.
	 */
	public Logger getLogger(){
		return Logger.getLogger(description.getName());
	}
	public Server getServer(){
		return Bukkit.getServer();
	}
	public PluginCommand getCommand(String name){
		return getServer().commands.get(name.toLowerCase());
	}
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}
	/**
	 * A failed write throws here; Bukkit's saveConfig logs it instead.
	 */
	public void saveConfig(){
		getConfig().save();
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
