// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.event;

public abstract class Event {
}
