/*
 * Builds one shared scoreboard with twenty rank teams whose prefixes come from the plugin config,
 * then puts a player into the first rank they match and shows that scoreboard to everyone online.
 * A player's rank is checked in one of three ways: Bukkit permissions, PermissionsEx groups, or
 * CloudNet permission groups. sendPrefix must run before any of the three set methods, because
 * they all read teams from the static sb it fills in. The zero-padded team names keep string order
 * in line with rank number, so "0002Rang" sorts before "0010Rang".
 */
package de.obsavel.prefixsystem.manager;

import de.dytanic.cloudnet.api.CloudAPI;
import de.obsavel.prefixsystem.PrefixSystem;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tablist {

    /**
     * Holds the only scoreboard the set methods use. Each sendPrefix call replaces it with a new
     * board, which drops every earlier team membership. Players keep the old board until a set
     * method pushes the new one to them.
     */
    public static Scoreboard sb;

    /**
     * The suppression covers Team.addPlayer and setDisplayName-era Bukkit calls that the set
     * methods and this one share. Nothing here changes behaviour based on it.
     */
    @SuppressWarnings("deprecation")
    public static void sendPrefix() {
        // A fresh board rather than the server's main one, so registerNewTeam cannot hit a name
        // that is already taken. Registering a duplicate name on the same board would throw.
        sb = Bukkit.getScoreboardManager().getNewScoreboard();
        sb.registerNewTeam("0001Rang");
        sb.registerNewTeam("0002Rang");
        sb.registerNewTeam("0003Rang");
        sb.registerNewTeam("0004Rang");
        sb.registerNewTeam("0005Rang");
        sb.registerNewTeam("0006Rang");
        sb.registerNewTeam("0007Rang");
        sb.registerNewTeam("0008Rang");
        sb.registerNewTeam("0009Rang");
        sb.registerNewTeam("0010Rang");
        sb.registerNewTeam("0011Rang");
        sb.registerNewTeam("0012Rang");
        sb.registerNewTeam("0013Rang");
        sb.registerNewTeam("0014Rang");
        sb.registerNewTeam("0015Rang");
        sb.registerNewTeam("0016Rang");
        sb.registerNewTeam("0017Rang");
        sb.registerNewTeam("0018Rang");
        sb.registerNewTeam("0019Rang");
        sb.registerNewTeam("0020Rang");
        // Each prefix is read raw from the config. String.replace is literal, not a regex, so only
        // the exact three characters "[|]" become "?". After that, &-codes are turned into colour
        // codes; for example "&c[|] " becomes a red "? ". Rank N's prefix always goes to team N,
        // so the config key number and the team number must stay paired.
        sb.getTeam("0001Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang1.Prefix").replace("[|]", "?")));
        sb.getTeam("0002Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang2.Prefix").replace("[|]", "?")));
        sb.getTeam("0003Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang3.Prefix").replace("[|]", "?")));
        sb.getTeam("0004Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang4.Prefix").replace("[|]", "?")));
        sb.getTeam("0005Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang5.Prefix").replace("[|]", "?")));
        sb.getTeam("0006Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang6.Prefix").replace("[|]", "?")));
        sb.getTeam("0007Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang7.Prefix").replace("[|]", "?")));
        sb.getTeam("0008Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang8.Prefix").replace("[|]", "?")));
        sb.getTeam("0009Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang9.Prefix").replace("[|]", "?")));
        sb.getTeam("0010Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang10.Prefix").replace("[|]", "?")));
        sb.getTeam("0011Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang11.Prefix").replace("[|]", "?")));
        sb.getTeam("0012Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang12.Prefix").replace("[|]", "?")));
        sb.getTeam("0013Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang13.Prefix").replace("[|]", "?")));
        sb.getTeam("0014Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang14.Prefix").replace("[|]", "?")));
        sb.getTeam("0015Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang15.Prefix").replace("[|]", "?")));
        sb.getTeam("0016Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang16.Prefix").replace("[|]", "?")));
        sb.getTeam("0017Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang17.Prefix").replace("[|]", "?")));
        sb.getTeam("0018Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang18.Prefix").replace("[|]", "?")));
        sb.getTeam("0019Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang19.Prefix").replace("[|]", "?")));
        // Rang20's prefix is the one every unmatched player gets, because each set method falls
        // back to "0020Rang".
        sb.getTeam("0020Rang")
                .setPrefix(ChatColor.translateAlternateColorCodes('&', PrefixSystem.getConfig("Rang.Rang20.Prefix").replace("[|]", "?")));
    }


    /**
     * Assigns a rank using plain Bukkit permission nodes read from the config.
     */
    @SuppressWarnings("deprecation")
    public static void setPrefixPermission(Player p) {
        // The empty start value is always overwritten, since the chain ends in an else.
        String team = "";
        // Checks run in order from Rang1 to Rang19, and the first match wins. A player holding
        // both the Rang3 and Rang7 nodes ends up in "0003Rang". Under Bukkit's default rules an
        // operator passes checks on unregistered nodes, so ops usually land in Rang1. Rang20's
        // Permission key is never read.
        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))) {
            team = "0001Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))) {
            team = "0002Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))) {
            team = "0003Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))) {
            team = "0004Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))) {
            team = "0005Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Permission"))) {
            team = "0006Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Permission"))) {
            team = "0007Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Permission"))) {
            team = "0008Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Permission"))) {
            team = "0009Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Permission"))) {
            team = "0010Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Permission"))) {
            team = "0011Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Permission"))) {
            team = "0012Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Permission"))) {
            team = "0013Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Permission"))) {
            team = "0014Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Permission"))) {
            team = "0015Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Permission"))) {
            team = "0016Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Permission"))) {
            team = "0017Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Permission"))) {
            team = "0018Rang";
        } else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Permission"))) {
            team = "0019Rang";
        } else {
            // The fallback for anyone matching none of the first nineteen checks, so every player
            // gets a team.
            team = "0020Rang";
        }
        // A player can be on only one team per scoreboard, so adding them here moves them out of
        // any earlier rank team on sb. Calling the method again after a rank change updates them
        // in place.
        sb.getTeam(team).addPlayer(p);
        // Display name is the translated prefix glued directly to the account name, such as "§c?
        // Steve". Any spacing has to come from the configured prefix.
        p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
        // Every online player is set to sb, not only p. This replaces whatever scoreboard they
        // were showing, and it re-sends the board to players who already have it.
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.setScoreboard(sb);
        }
    }

    /**
     * Same rank selection as setPrefixPermission, but membership comes from PermissionsEx groups
     * named by the Rang.RangN.Group config keys.
     */
    @SuppressWarnings("deprecation")
    public static void setPrefixPermissionsEx(Player p) {
        String team = "";
        // The user is looked up again for each branch, up to nineteen times per call. Order
        // decides ties: a player in the groups for Rang2 and Rang5 gets "0002Rang".
        if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
            team = "0001Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
            team = "0002Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
            team = "0003Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
            team = "0004Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
            team = "0005Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
            team = "0006Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
            team = "0007Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
            team = "0008Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
            team = "0009Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
            team = "0010Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
            team = "0011Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
            team = "0012Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
            team = "0013Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
            team = "0014Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
            team = "0015Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
            team = "0016Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
            team = "0017Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
            team = "0018Rang";
        } else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
            team = "0019Rang";
        } else {
            // Rang20's Group key is never consulted; it is simply the catch-all.
            team = "0020Rang";
        }
        // Team membership and display name are set exactly as in the permission-based method, so
        // the three methods can be mixed on one board.
        sb.getTeam(team).addPlayer(p);
        p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
        // Pushing sb to everyone makes the new membership visible on all clients, not just the one
        // being ranked.
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.setScoreboard(sb);
        }
    }

    /**
     * Same rank selection again, this time asking CloudNet for the player's permission groups
     * using their UUID. The result depends on the cloud's record of the player rather than on
     * anything held by this server.
     */
    @SuppressWarnings("deprecation")
    public static void setPrefixCloudNet(Player p) {
        String team = "";
        // The online-player record and its permission entity are fetched fresh for each of up to
        // nineteen checks. The Group keys are the same ones the PermissionsEx method reads, so one
        // config serves both.
        if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
            team = "0001Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
            team = "0002Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
            team = "0003Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
            team = "0004Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
            team = "0005Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
            team = "0006Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
            team = "0007Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
            team = "0008Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
            team = "0009Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
            team = "0010Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
            team = "0011Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
            team = "0012Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
            team = "0013Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
            team = "0014Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
            team = "0015Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
            team = "0016Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
            team = "0017Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
            team = "0018Rang";
        } else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity()
                .isInGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
            team = "0019Rang";
        } else {
            // As in the other two methods, the lowest rank is given without any check.
            team = "0020Rang";
        }
        // Adds the player to the chosen team on the shared board and moves them out of any
        // previous rank team there.
        sb.getTeam(team).addPlayer(p);
        // The prefix read here is the already translated one stored by sendPrefix, not the raw
        // config text.
        p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
        // Re-applies the shared board to all online players so tab-list prefixes show the new
        // assignment.
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.setScoreboard(sb);
        }
    }
}
