// Stand-in for a Bukkit server: loads a plugin from its jar, routes commands and events to it, keeps the log.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager {
    public final List<String> log = new ArrayList<>();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { log.add(message); }
        public boolean hasPermission(String name) { return true; }
    };
    private final Logger logger = Logger.getAnonymousLogger();
    private final File root;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Registered> handlers = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    private record Registered(EventPriority priority, Listener listener, Method method, Plugin plugin) {}

    public StandInServer(File root) {
        this.root = root;
        logger.setUseParentHandlers(false);
        logger.addHandler(new StreamHandler() {
            public void publish(LogRecord record) { log.add(record.getLevel() + " " + record.getMessage()); }
        });
    }

    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) { description = new Yaml().load(in); }
        // One command map is shared by all loaded plugins, so getCommand finds any plugin's
        // command, where Bukkit returns only the caller's own.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new PluginCommand((String) name));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
        return plugin;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        // An unknown name throws here; Bukkit lowercases the label and returns false if none
        // matches.
        return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        return commands.get(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) handlers.add(new Registered(handler.priority(), listener, method, plugin));
        }
        handlers.sort(Comparator.comparing(Registered::priority));
    }

    public void unregisterAll(Plugin plugin) { handlers.removeIf(registered -> registered.plugin == plugin); }

    public void callEvent(Object event) throws Exception {
        for (Registered registered : handlers) {
            // A handler's exception leaves callEvent wrapped in InvocationTargetException; Bukkit
            // logs it and goes on to the next handler.
            if (registered.method.getParameterTypes()[0].isInstance(event)) registered.method.invoke(registered.listener, event);
        }
    }

    public <T> void register(Class<T> service, T provider) { services.put(service, provider); }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null; }

    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return this; }
    public ServicesManager getServicesManager() { return this; }
}
