// Stand-in for the Bukkit API's Command, not the real one: the stand-in server hands one to onCommand, and Main
// reads nothing of it.
package org.bukkit.command;

public class Command {
}
