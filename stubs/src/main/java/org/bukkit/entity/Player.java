// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    /** What this player was sent, kept for a test to read. */
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private boolean sneaking;

    public Player(String name, Location location) {
        super(name, location);
    }

    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public boolean isOnline() {
        return Bukkit.getServer().getOnlinePlayers().contains(this);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().echo(getName(), message);
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        // Only records the sound and ignores location, volume and pitch, where Bukkit plays it to
        // the player's client.
        sounds.add(sound);
    }
}
