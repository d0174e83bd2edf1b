/*
 * Drives the role command from the console and checks the colour-coded replies to the console and
 * to the player concerned. run clears the console's record first, so it returns only that
 * command's replies, while player messages build up over a test.
 */
package de.ixvato.meinkraft.roleplay;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.ixvato.meinkraft.ServerTest;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.junit.jupiter.api.Test;

class RoleCommandTest extends ServerTest {
    private ConsoleCommandSender console;

    private List<String> run(String commandLine) {
        console = server.getConsoleSender();
        console.messages.clear();
        server.dispatchCommand(console, commandLine);
        return console.messages;
    }

    @Test
    void listShowsEachRoleCapitalized() {
        assertEquals(asList("§eAvailable classes: Bomber§e,§6 Fighter§e,§6 Ninja§e,§6 Wizard§6"), run("role list"));
    }

    @Test
    void assigningTellsBothAndASecondRoleEndsTheFirst() {
        // Player and role names match regardless of case.
        assertEquals(asList("§ePlayer §6Alex §ewas assigned class §6Fighter"), run("role alex FIGHTER"));
        run("role Alex fighter");
        // Assigning the role Alex already has ends it and starts it again.
        assertEquals(asList("§eYou are now a §6Fighter§e!", "§eYou are no longer a §6Fighter§e!",
                "§eYou are now a §6Fighter§e!"), alex.messages);
    }

    @Test
    void clearingEndsTheRole() {
        run("role Alex fighter");
        assertEquals(asList("§ePlayer §6Alex§e's class was cleared"), run("role Alex clear"));
        assertEquals("§eYou are no longer a §6Fighter§e!", alex.messages.get(1));
        run("role Alex clear");
        // Clearing a player with no role sends him nothing more.
        assertEquals(2, alex.messages.size());
    }

    @Test
    void unknownPlayerOrRoleIsReported() {
        assertEquals(asList("§cPlayer §eBob §cnot found"), run("role Bob ninja"));
        assertEquals(asList("§cClass §epirate §cnot found"), run("role Steve pirate"));
        assertEquals(asList(), steve.messages);
    }

    @Test
    void otherArgumentsGiveTheUsage() {
        // No arguments, three, or a single one other than list all get the usage line.
        for (String line : new String[] {"role", "role a b c", "role lists"})
            assertEquals(asList("/role list | /role <player> <role|clear>"), run(line));
    }
}
