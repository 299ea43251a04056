// Stand-in for Bukkit's ChatColor: a colour is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), GOLD('6'), GREEN('a'), RED('c'), BOLD('l');

	final char code;

	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "\u00a7" + code;
	}
	public static String translateAlternateColorCodes(char alt, String text){
		return text.replaceAll(java.util.regex.Pattern.quote("" + alt) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
