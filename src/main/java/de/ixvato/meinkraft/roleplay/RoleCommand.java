/*
 * Handles the role command. With the single argument list, it shows every Role name. With a player
 * name and a role name, it assigns that role through RoleManager, or removes it for clear. Other
 * argument counts, or one argument other than list, return false, which Bukkit treats as a usage
 * error.
 */
package de.ixvato.meinkraft.roleplay;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RoleCommand implements CommandExecutor {
    private final RoleManager roleManager;

    public RoleCommand(RoleManager roleManager) {
        this.roleManager = roleManager;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("role")) {
            if (args.length == 1) {
                // The list match ignores case, so LIST and List work too.
                if (!args[0].equalsIgnoreCase("list"))
                    return false;
                // Section-sign codes set chat colours. capitalize changes only the first
                // character, so the name is lower-cased first: BOMBER shows as "Bomber".
                commandSender.sendMessage(String.format("§eAvailable classes: %s§6",
                        Arrays.stream(Role.values()).map(c -> StringUtils.capitalize(c.name().toLowerCase()))
                                .collect(Collectors.joining("§e,§6 ")))
                );
            } else if (args.length == 2){
                Player player = Bukkit.getPlayer(args[0]);
                // An offline or unknown name falls to the not-found message and still returns
                // true.
                if (player != null&& player.isOnline()) {
                    // Clear is checked before the role lookup and ignores case. It reports success
                    // even when the player had no role.
                    if (args[1].equalsIgnoreCase("clear")){
                        roleManager.unsetClass(player);
                        commandSender.sendMessage(String.format("§ePlayer §6%s§e's class was cleared", player.getName()));
                        return true;
                    }
                    try {
                        // Upper-casing lets ninja or Ninja match NINJA. An unknown name makes
                        // valueOf throw IllegalArgumentException, which is caught below and
                        // reported, so the player's role is left unchanged.
                        Role theclass = Role.valueOf(args[1].toUpperCase());
                        roleManager.setClass(player, theclass);
                        commandSender.sendMessage(String.format("§ePlayer §6%s §ewas assigned class §6%s",
                                player.getName(), StringUtils.capitalize(theclass.name().toLowerCase())));
                    } catch (IllegalArgumentException e) {
                        commandSender.sendMessage(String.format("§cClass §e%s §cnot found", args[1]));
                    }
                }else{
                    commandSender.sendMessage(String.format("§cPlayer §e%s §cnot found", args[0]));
                }
            } else {
                return false;
            }
        }
        // Reached after list output and every two-argument message, and for any command name other
        // than role. All of these count as handled.
        return true;
    }
}
