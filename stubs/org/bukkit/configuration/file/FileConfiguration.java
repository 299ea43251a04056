// Stand-in for Bukkit's FileConfiguration: a flat YAML file, with the bundled file's keys as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final File file;
	final Map<String, Object> defaults, values = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults){
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try{
			if(file.exists()){
				values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
			}
		}catch(IOException ex){
			throw new UncheckedIOException(ex);
		}
	}
	public String getString(String key){
		// Looks up the literal key; Bukkit reads a dotted key such as "a.b" as a path into nested
		// sections.
		Object value = values.getOrDefault(key, defaults.get(key));
		return value == null ? null : value.toString();
	}
	public FileConfiguration options(){
		return this;
	}
	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}
	public void save(){
		if(copyDefaults){
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try{
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml(o).dump(values).getBytes("UTF-8"));
		}catch(IOException ex){
			throw new UncheckedIOException(ex);
		}
	}
}
