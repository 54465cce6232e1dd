/*
 * Formats the chat line of a Bukkit server: for each chat event it picks a rank template from the
 * plugin configuration and writes it, with the player name filled in, into the event's format
 * string. It can also translate '&' color codes in the message text itself. The
 * "PrefixSystem.Version" setting selects one of four ways to test rank membership: plain
 * permissions, PermissionsEx groups, the "group.<name>" permission node, or CloudNet permission
 * groups. Each way tests ranks 1 to 19 in order, stops at the first match, and falls back to rank
 * 20. The class keeps no state of its own and reads every value through PrefixSystem.getConfig at
 * the time of the event.
 */
package de.obsavel.prefixsystem.manager;

import de.dytanic.cloudnet.api.CloudAPI;
import de.obsavel.prefixsystem.PrefixSystem;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Bukkit calls onChat only after an instance is registered as a listener. Each call works only on
 * its own event and on configuration lookups, so no data is carried from one message to the next.
 */
public class Chat implements Listener {


    /**
     * Tests rank membership through the permission node "group." followed by the configured group
     * name, which is the node LuckPerms grants to group members. For example, the group name "vip"
     * checks "group.vip". Only the LuckPerms branch calls it, passing the "Group" key of the rank.
     */
    private static boolean getRang(Player player, String rang) {
        return player.hasPermission("group." + rang);
    }

    /**
     * Works in two independent steps: first the optional color translation of the message, then
     * the choice of a rank template. AsyncPlayerChatEvent can be fired off the main server thread,
     * so every permission, group and CloudNet lookup below runs on the thread that delivered the
     * chat.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // A local copy, so the translated text is written back only when the player holds the
        // color permission. Players without it see their '&' characters unchanged.
        String message = e.getMessage();
        // The name of the permission that allows colored messages comes from the
        // "ChatColor.Permission" key, not from code.
        if (p.hasPermission(PrefixSystem.getConfig("ChatColor.Permission"))) {
            // translateAlternateColorCodes swaps '&' for the section sign only when a valid color
            // or format character follows it. So "&cHi & bye" becomes a red "Hi & bye", and the
            // lone '&' before the space stays as typed.
            message = ChatColor.translateAlternateColorCodes('&', message);
            // setMessage is needed because the event holds its own copy of the text. Changing the
            // local variable alone would not change what is broadcast or what "%2$s" later expands
            // to.
            e.setMessage(message);
        }
        // The mode name is compared without regard to case, so "permissions" and "PERMISSIONS"
        // both select this branch. If the value matches none of the four names, no branch runs and
        // the event keeps the format it arrived with. equalsIgnoreCase is called on the returned
        // value, so the key must give a non-null string, or a NullPointerException is thrown.
        if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")) {
            // Ranks are tested from 1 upward and the first permission the player holds wins. A
            // player holding both the rank 2 and rank 5 permissions gets the rank 2 template, so
            // ranks that should take precedence need lower numbers in the configuration.
            if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))) {
                // Every branch builds the template the same way. The "Chat" text gets "%2$s"
                // appended, which the event fills with the message; then '&' codes are translated;
                // then "[PLAYER]" is replaced by the account name. For example, "&c[PLAYER] &7: "
                // becomes "§c[PLAYER] §7: %2$s", then "§cSteve §7: %2$s" for Steve, and "hi" is
                // displayed as "§cSteve §7: hi".
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))) {
                // Each rank N is a group of keys under "Rang.RangN": "Permission" is used only in
                // this mode, "Group" in the other three, and "Chat" in all of them.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))) {
                // Because "[PLAYER]" is replaced after translation, any '&' in the name text is
                // not converted. A template that omits "[PLAYER]" shows no name, since "%1$s" is
                // never added.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))) {
                // The message follows the template directly, so the last color of the template
                // carries over into the message text unless the message begins with its own color
                // code.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang5.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang6.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang7.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang8.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang9.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Permission"))) {
                // Ranks above 9 behave exactly like the lower ones; only their position in the
                // chain matters. A player who holds no earlier permission may pass up to 19
                // permission checks before a match.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang10.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang11.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang12.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang13.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang14.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang15.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang16.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang17.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang18.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Permission"))) {
                // Rank 19 is the last rank that is actually tested. Anything after it is the
                // unconditional default.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else {
                // Rank 20 is used for every player who matched none of the first 19, with no
                // permission check. Its "Permission" key is never read here, and its "Chat" key
                // must exist for unranked players to get a template.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        } else if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")) {
            // PermissionsEx mode fetches the user object again for every rank it tests, and
            // compares against the configured "Group" name instead of the "Permission" key used in
            // the branch above.
            if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
                // Only the membership test differs from the permission branch. The template text,
                // the appended "%2$s" and the "[PLAYER]" substitution must be kept the same in all
                // four branches so the output matches whichever mode is configured.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
                // Order again decides ties: a user in both the rank 1 and rank 5 groups gets the
                // rank 1 template, whatever order PermissionsEx itself lists the groups in.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang5.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang6.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang7.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang8.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang9.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang10.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang11.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang12.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
                // The group names come from configuration, so a typo in a "Group" value silently
                // skips that rank and lets the chain continue to later ranks or to rank 20.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang13.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang14.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang15.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang16.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang17.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang18.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else {
                // This is the fallback for PermissionsEx users who belong to none of the 19 tested
                // groups. Rank 20's "Group" key is never read.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        } else if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("LuckPerms")) {
            // LuckPerms mode reads membership from the player's Bukkit permissions through
            // getRang, not from a plugin API. It uses the same "Group" keys as PermissionsEx mode,
            // so switching between these two modes needs no configuration change beyond the mode
            // name.
            if (getRang(p, PrefixSystem.getConfig("Rang.Rang1.Group"))) {
                // For example, with "Rang.Rang1.Group" set to "admin", this line is reached only
                // when the player holds "group.admin", and the rank 1 "Chat" template is then
                // applied.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang2.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang3.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang4.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang5.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang5.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang6.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang6.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang7.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang7.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang8.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang8.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang9.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang9.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang10.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang10.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang11.Group"))) {
                // Because the test is a plain permission check, a player given "group.<name>"
                // directly, without actually being in that group, is still treated as a member
                // here.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang11.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang12.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang12.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang13.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang13.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang14.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang14.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang15.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang15.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang16.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang16.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang17.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang17.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang18.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang18.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (getRang(p, PrefixSystem.getConfig("Rang.Rang19.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else {
                // This is the default rank for players who hold none of the 19 "group." nodes.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        } else if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")) {
            // CloudNet mode asks the CloudAPI singleton for the online player by UUID and checks
            // the groups of that player's permission entity. The whole chain of calls is repeated
            // for each rank tested, so a low-ranked player triggers up to 19 lookups.
            if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
                // "[PLAYER]" is still replaced with the Bukkit account name from p.getName();
                // CloudNet is used only to decide membership.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang5.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang6.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang7.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang8.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang9.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
                // As in the other modes, only the first matching group counts. Membership in later
                // groups has no effect once an earlier rank has set the format.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang10.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang11.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang12.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang13.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang14.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang15.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang16.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang17.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang18.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Chat") + "%2$s").replace("[PLAYER]", p.getName()));

            } else {
                // This is the catch-all for CloudNet players who are in none of the first 19
                // configured groups. As in every branch, rank 20 applies without any membership
                // test.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        }

    }
}
