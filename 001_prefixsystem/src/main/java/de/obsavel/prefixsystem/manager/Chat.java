/*
 * Formats chat by rank. For each chat event it may turn '&' color codes in the player's message
 * into real colors, then picks one of twenty configured chat prefixes and builds the event's
 * format string from it. The setting PrefixSystem.Version decides how a rank is chosen: by plain
 * Bukkit permissions, by PermissionsEx group membership, or by CloudNet permission groups. All
 * values come through PrefixSystem.getConfig, so the config needs Rang.RangN.Chat for all twenty
 * ranks, plus the Permission or Group keys for ranks 1 to 19 that the chosen mode reads. Ranks are
 * tested from 1 to 19, the first match wins, and rank 20 catches everyone else.
 */
package de.obsavel.prefixsystem.manager;

import de.dytanic.cloudnet.api.CloudAPI;
import de.obsavel.prefixsystem.PrefixSystem;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Holds no fields. Each event is handled on its own, and every config value is fetched again for
 * each message rather than cached here.
 */
public class Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // Keeps the message as typed. The format string built later never embeds the message text;
        // it refers to the message through the %2$s slot, which Bukkit fills with the event's
        // current message.
        String msg = e.getMessage();
        // Players holding the permission named by ChatColor.Permission may color their text. An
        // '&' followed by a valid color or format code becomes the section-sign code, so "&aHi"
        // shows as green "Hi". Without the permission, the ampersands stay as plain text.
        if(p.hasPermission(PrefixSystem.getConfig("ChatColor.Permission"))) {
            // Only the message changes here. The prefix chosen below is translated separately, so
            // players without this permission still get colored rank prefixes.
            e.setMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
        // The mode is compared case-insensitively, so "permissions" or "PERMISSIONS" also select
        // this branch. If the value matches none of the three modes, no branch runs and the event
        // keeps its existing format. The color step above still applies in that case.
        if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")) {
            // Ranks are checked from 1 upward, and the first permission the player holds decides
            // the prefix, so rank 1 should be the highest rank. Example: a player holding both the
            // Rang3 and the Rang7 permission gets the Rang3 prefix, and checks stop there.
            if(p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))) {
                // Builds the format in three steps. First it appends %2$s, the slot for the
                // message, to the configured prefix. Then it translates '&' codes across that
                // whole string, and finally it puts the player's name in place of [PLAYER].
                // Because the name goes in after translation, an '&' in a name never becomes a
                // color code. Example: prefix "&4[Owner] [PLAYER] &8> " for Steve gives "§4[Owner]
                // Steve §8> %2$s", and "hi" then shows as "[Owner] Steve > hi" in those colors.
                // The display-name slot %1$s is not used, so the account name from getName is
                // always shown.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))) {
                // Same pattern as rank 1. Ranks 2 to 19 differ only in the config keys they read,
                // so adding or renumbering a rank means editing this chain and the two matching
                // chains for the other modes in the same way.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))) {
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
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else {
                // Fallback for players who matched none of ranks 1 to 19. No permission is checked
                // here, so Rang.Rang20.Permission is never read, and rank 20 is the default for
                // all remaining players.
                e.setFormat(ChatColor.translateAlternateColorCodes('&',PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        } else if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")) {
            // PermissionsEx mode tests membership in the group named by Rang.RangN.Group instead
            // of a permission node, again taking the first match from rank 1.
            // PermissionsEx.getUser is called again for each test, so a player in none of the
            // listed groups goes through nineteen lookups before reaching the rank 20 fallback.
            if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
                // The format is built exactly as in permission mode: prefix plus %2$s, then '&'
                // translation, then [PLAYER] replaced by the account name. Only the way the rank
                // is chosen differs.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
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
                // Default for players in none of the nineteen groups. As in permission mode, no
                // Group key is read for rank 20.
                e.setFormat(ChatColor.translateAlternateColorCodes('&',PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        } else if (PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")) {
            // CloudNet mode looks up the player's online record by UUID through the CloudNet API
            // and asks its permission entity whether it belongs to the configured group. The
            // lookup is repeated in every condition rather than stored once. The returned player
            // is used directly, so the chatting player needs an online record in CloudNet for this
            // chain to reach a prefix.
            if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
                // The format is built the same way as in the other two modes, so a prefix written
                // for one mode renders identically in the others.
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
                // Rank 20 closes the chain here too. All three modes share the same
                // Rang.RangN.Chat prefixes, so switching PrefixSystem.Version changes only how a
                // rank is chosen, not how its chat line looks.
                e.setFormat(ChatColor.translateAlternateColorCodes('&',PrefixSystem.getConfig("Rang.Rang20.Chat") + "%2$s").replace("[PLAYER]", p.getName()));
            }
        }
    }

}
