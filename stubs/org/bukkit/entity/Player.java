// Stands in for the Bukkit API's Player: an operator holds every permission, others none.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean operator;
    private final PrintStream out;

    public Player(String name, boolean operator, PrintStream out) {
        this.name = name;
        this.operator = operator;
        this.out = out;
    }

    public boolean hasPermission(String permission) {
        return operator;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
