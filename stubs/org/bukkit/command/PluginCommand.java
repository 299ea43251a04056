// Stand-in for Bukkit's PluginCommand: a command from plugin.yml and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor executor){
		super(name);
		this.executor = executor;
	}
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
