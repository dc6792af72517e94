// Stand-in for the Bukkit server, its plugin manager and services manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Server {

	public List<Listener> listeners = new ArrayList<>();
	private HashMap<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

	public Server getServicesManager() {
		return this;
	}

	public <T> void register(Class<T> service, T provider) {
		// Holds one provider per service, and a later register replaces it, unlike Bukkit's
		// priority list.
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for(Listener listener : new ArrayList<>(listeners)) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
