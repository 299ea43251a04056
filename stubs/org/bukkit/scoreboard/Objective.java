// Stand-in for Bukkit's Objective: one score for each text, listed highest first.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	DisplaySlot slot;
	String displayName;
	final Map<String, Score> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}
	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}
	public Score getScore(String entry){
		// A null entry is accepted here, unlike Bukkit, which throws.
		return scores.computeIfAbsent(entry, k -> new Score());
	}
	public String toString(){
		List<String> lines = new ArrayList<>(scores.keySet());
		lines.sort((a, b) -> scores.get(b).score - scores.get(a).score);
		return displayName + "\n  | " + String.join("\n  | ", lines);
	}
}
