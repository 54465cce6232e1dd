/*
 * Puts each player into one of twenty ranked scoreboard teams whose prefixes come from config.yml.
 * sendPrefix builds the shared scoreboard and must run before any setPrefix method, since they all
 * use sb. Each of the four setPrefix methods tests the player against Rang1 to Rang19 in order
 * with its own group or permission check, takes the first hit or falls back to Rang20, joins that
 * team, prefixes the display name and pushes sb to every online player. Prefixes are read only
 * when sb is built, while permission and group names are read from the file on each join.
 */
package de.obsavel.prefixsystem.manager;

import de.dytanic.cloudnet.api.CloudAPI;
import de.obsavel.prefixsystem.PrefixSystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tablist {

	/**
	 * The one scoreboard shared by all players; it is null until sendPrefix runs, and a further
	 * sendPrefix call replaces it with a fresh board whose teams have no members.
	 */
	public static Scoreboard sb;
	
	/**
	 * Treats group membership as holding the permission node "group.<name>", e.g. a configured
	 * group "admin" is checked as "group.admin".
	 */
	private static boolean getRang(Player p, String group){
		return p.hasPermission("group."+group);
	}
	
	/**
	 * Registers teams "0001Rang" to "0020Rang" and gives each the prefix of the same-numbered Rang
	 * entry. The zero padding keeps name order equal to rank order: "0009Rang" sorts before
	 * "0010Rang", whereas "9Rang" would sort after "10Rang".
	 */
	public static void sendPrefix(){
		
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		sb.registerNewTeam("0001"+"Rang");
		sb.registerNewTeam("0002"+"Rang");
		sb.registerNewTeam("0003"+"Rang");
		sb.registerNewTeam("0004"+"Rang");
		sb.registerNewTeam("0005"+"Rang");
		sb.registerNewTeam("0006"+"Rang");
		sb.registerNewTeam("0007"+"Rang");
		sb.registerNewTeam("0008"+"Rang");
		sb.registerNewTeam("0009"+"Rang");
		sb.registerNewTeam("0010"+"Rang");
		sb.registerNewTeam("0011"+"Rang");
		sb.registerNewTeam("0012"+"Rang");
		sb.registerNewTeam("0013"+"Rang");
		sb.registerNewTeam("0014"+"Rang");
		sb.registerNewTeam("0015"+"Rang");
		sb.registerNewTeam("0016"+"Rang");
		sb.registerNewTeam("0017"+"Rang");
		sb.registerNewTeam("0018"+"Rang");
		sb.registerNewTeam("0019"+"Rang");
		sb.registerNewTeam("0020"+"Rang");
		
		// Prefixes are copied from config.yml only here, so editing a Rang prefix later has no
		// effect until sendPrefix runs again.
		sb.getTeam("0001"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang1.Prefix"));
		sb.getTeam("0002"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang2.Prefix"));
		sb.getTeam("0003"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang3.Prefix"));
		sb.getTeam("0004"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang4.Prefix"));
		sb.getTeam("0005"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang5.Prefix"));
		sb.getTeam("0006"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang6.Prefix"));
		sb.getTeam("0007"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang7.Prefix"));
		sb.getTeam("0008"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang8.Prefix"));
		sb.getTeam("0009"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang9.Prefix"));
		sb.getTeam("0010"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang10.Prefix"));
		sb.getTeam("0011"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang11.Prefix"));
		sb.getTeam("0012"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang12.Prefix"));
		sb.getTeam("0013"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang13.Prefix"));
		sb.getTeam("0014"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang14.Prefix"));
		sb.getTeam("0015"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang15.Prefix"));
		sb.getTeam("0016"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang16.Prefix"));
		sb.getTeam("0017"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang17.Prefix"));
		sb.getTeam("0018"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang18.Prefix"));
		sb.getTeam("0019"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang19.Prefix"));
		sb.getTeam("0020"+"Rang").setPrefix(PrefixSystem.getConfig("Rang.Rang20.Prefix"));
		
	}
	
	/**
	 * Uses each configured Rang<n>.Permission as a plain permission node; the first rank the
	 * player holds wins, so lower numbers take priority.
	 */
	public static void setPrefixPermission(Player p){
		String team = "";
		// Example: a player holding the permissions of both Rang3 and Rang7 stops at this chain's
		// third test and joins "0003Rang".
		if(p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))){
			team = "0001" + "Rang";
		} else if(p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))){
			team = "0002" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))){
			team = "0003" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))){
			team = "0004" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))){
			team = "0005" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Permission"))){
			team = "0006" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Permission"))){
			team = "0007" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Permission"))){
			team = "0008" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Permission"))){
			team = "0009" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Permission"))){
			team = "0010" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Permission"))){
			team = "0011" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Permission"))){
			team = "0012" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Permission"))){
			team = "0013" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Permission"))){
			team = "0014" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Permission"))){
			team = "0015" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Permission"))){
			team = "0016" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Permission"))){
			team = "0017" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Permission"))){
			team = "0018" + "Rang";
		} else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Permission"))){
			team = "0019" + "Rang";
		} else {
			team = "0020" + "Rang";
		}
		// Relies on sb from sendPrefix; the team always exists because every branch picks one of
		// the twenty registered names.
		sb.getTeam(team).addPlayer(p);
		// The display name is the team prefix followed by the account name, e.g. prefix "§cAdmin ┃
		// " and name "Steve" give "§cAdmin ┃ Steve".
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		// Reassigning the shared board to everyone online, the joining player included, means all
		// clients show the same team prefixes.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(sb);
		}
	}
	
	/**
	 * Same ranking as setPrefixPermission, but reads Rang<n>.Group and checks it through getRang,
	 * so a match needs the player to hold the "group.<name>" node for that group.
	 */
	public static void setPrefixLuckPerms(Player p){
		String team = "";
		if(getRang(p, PrefixSystem.getConfig("Rang.Rang1.Group"))){
			team = "0001" + "Rang";
		} else if(getRang(p, PrefixSystem.getConfig("Rang.Rang2.Group"))){
			team = "0002" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang3.Group"))){
			team = "0003" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang4.Group"))){
			team = "0004" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang5.Group"))){
			team = "0005" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang6.Group"))){
			team = "0006" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang7.Group"))){
			team = "0007" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang8.Group"))){
			team = "0008" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang9.Group"))){
			team = "0009" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang10.Group"))){
			team = "0010" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang11.Group"))){
			team = "0011" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang12.Group"))){
			team = "0012" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang13.Group"))){
			team = "0013" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang14.Group"))){
			team = "0014" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang15.Group"))){
			team = "0015" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang16.Group"))){
			team = "0016" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang17.Group"))){
			team = "0017" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang18.Group"))){
			team = "0018" + "Rang";
		} else if (getRang(p, PrefixSystem.getConfig("Rang.Rang19.Group"))){
			team = "0019" + "Rang";
		} else {
			team = "0020" + "Rang";
		}
		// From here on the steps match setPrefixPermission: join the chosen team, set the display
		// name and push sb to all online players.
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(sb);
		}
	}
	
	/**
	 * Reads the same Rang<n>.Group keys as the LuckPerms path but asks PermissionsEx directly
	 * whether the player's user is in that group.
	 */
	public static void setPrefixPermissionsEx(Player p){
		String team = "";
		// PermissionsEx.getUser is called anew for each rank tested, so a player in none of the
		// listed groups goes through nineteen lookups before falling back to Rang20.
		if(PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))){
			team = "0001" + "Rang";
		} else if(PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))){
			team = "0002" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))){
			team = "0003" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))){
			team = "0004" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))){
			team = "0005" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))){
			team = "0006" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))){
			team = "0007" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))){
			team = "0008" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))){
			team = "0009" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))){
			team = "0010" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))){
			team = "0011" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))){
			team = "0012" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))){
			team = "0013" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))){
			team = "0014" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))){
			team = "0015" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))){
			team = "0016" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))){
			team = "0017" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))){
			team = "0018" + "Rang";
		} else if (PermissionsEx.getUser(p).inGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))){
			team = "0019" + "Rang";
		} else {
			team = "0020" + "Rang";
		}
		// Same tail as the other backends: the chosen team gets the player, the display name gets
		// the prefix and every online player gets sb.
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(sb);
		}
	}
	
	/**
	 * Looks the player up in CloudNet by UUID and checks membership in the configured group
	 * through the player's permission entity, repeating the lookup for each rank tested.
	 */
	public static void setPrefixCloudNet(Player p){
		String team = "";
		// The player must already be known to CloudAPI as online when this runs, because the
		// result of getOnlinePlayer is used at once.
		if(CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang1.Group"))){
			team = "0001" + "Rang";
		} else if(CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang2.Group"))){
			team = "0002" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang3.Group"))){
			team = "0003" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang4.Group"))){
			team = "0004" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang5.Group"))){
			team = "0005" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang6.Group"))){
			team = "0006" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang7.Group"))){
			team = "0007" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang8.Group"))){
			team = "0008" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang9.Group"))){
			team = "0009" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang10.Group"))){
			team = "0010" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang11.Group"))){
			team = "0011" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang12.Group"))){
			team = "0012" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang13.Group"))){
			team = "0013" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang14.Group"))){
			team = "0014" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang15.Group"))){
			team = "0015" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang16.Group"))){
			team = "0016" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang17.Group"))){
			team = "0017" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang18.Group"))){
			team = "0018" + "Rang";
		} else if (CloudAPI.getInstance().getOnlinePlayer(p.getUniqueId()).getPermissionEntity().isInGroup(PrefixSystem.getConfig("Rang.Rang19.Group"))){
			team = "0019" + "Rang";
		} else {
			// As in the other backends, Rang20 takes anyone in none of the first nineteen groups,
			// and its Group key is never read.
			team = "0020" + "Rang";
		}
		// Same tail as the other backends, so a CloudNet player ends up with the same team,
		// display name and shared board as with any other Version setting.
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(sb);
		}
	}
}
