// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml as read.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	public final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml){
		this.yml = yml;
	}
	/**
	 * A missing name gives the text "null" here; Bukkit refuses to load a plugin.yml without one.
	 */
	public String getName(){
		return String.valueOf(yml.get("name"));
	}
	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}
}
