/*
 * Maps a Bukkit player to one of twenty configured ranks and returns that rank's color or display
 * name from the plugin configuration. Both static methods first read the mode string at
 * PrefixSystem.Version and compare it, ignoring case, with Permissions, PermissionsEx and
 * CloudNet. They then walk ranks 1 through 20 in order and return the value for the first rank
 * whose node the player holds. In Permissions mode the node comes from Rang.RangN.Permission; in
 * the other two modes it comes from Rang.RangN.Group but is still tested with
 * Player.hasPermission. No state is kept between calls, and every lookup reads the configuration
 * again through PrefixSystem.getConfig.
 */
package de.obsavel.prefixsystem.api;

import de.obsavel.prefixsystem.PrefixSystem;

import org.bukkit.entity.Player;

/**
 * Holds only static methods and no fields. getRangColor and getRangName share the same rank order
 * and node keys, so with unchanged permissions and configuration they settle on the same rank
 * number N and return the Color and Name entries of one rank. Any edit to the order or keys in one
 * method must be mirrored in the other to keep that pairing.
 */
public class API {
	
	//Rang-Color
    public static String getRangColor(Player p) {
    	// Returns the Color entry of the first matching rank. The mode key is read again for each
    	// branch test, so up to three reads happen before a branch is chosen, and a value such as
    	// permissionsex or CLOUDNET still matches because equalsIgnoreCase ignores case. Example:
    	// with mode Permissions and a player holding the nodes stored under Rang2.Permission and
    	// Rang5.Permission, the chain stops at rank 2 and returns Rang.Rang2.Color.
    	if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")) {
	        // Rank 1 is tested first and so takes priority: a player who holds several rank nodes
	        // gets the lowest-numbered one. The node name is configuration data, so which players
	        // match depends on the string stored under this key.
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))) {
	            // The Color value is returned as read; this method does no formatting or
	            // translation of color codes, so the configuration must already hold the final
	            // text.
	            return (PrefixSystem.getConfig("Rang.Rang1.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))) {
	            // Reached only when rank 1's node is absent. Each further else-if adds one
	            // getConfig read and one hasPermission call, so a player with no rank costs twenty
	            // of each on top of the mode reads.
	            return (PrefixSystem.getConfig("Rang.Rang2.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Permission"))) {
	        	// Rank 20 is the last one checked in this mode. A player who matches none of the
	        	// twenty nodes falls out of the chain to the null return at the end of the method,
	        	// not to the error string.
	        	return (PrefixSystem.getConfig("Rang.Rang20.Color"));
	        }
    	}
    	else if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")) {
	        // Same top-down order as the Permissions branch: ranks are tried from 1 to 20 and the
	        // first hit returns.
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang1.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang2.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang20.Color"));
	        }
    	}
    	else if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")) {
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang1.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang2.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Color"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang20.Color"));
	        }
    	}
    	else {
    		// Reached only when the mode string matches none of the three names. The returned text
    		// begins with section-sign formatting codes, so a caller that splices it into a chat
    		// prefix shows a formatted error marker in place of a rank color.
    		return ("\u00a74\u00a7lFEHLER!");
    	}
    	// Reached only from one of the three known modes when none of the twenty rank nodes is
    	// held. Callers must check for null before use, because Java string concatenation would
    	// insert the literal text null into the prefix.
    	return (null);
    }	
    	
    	//Rang-Name
    public static String getRangName(Player p) {
    	// Repeats the case-insensitive mode comparison from getRangColor. The three accepted names
    	// must stay identical in both methods, or one method could return the error string while
    	// the other returns a rank value.
    	if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")) {
	        // In Permissions mode the node under Rang.RangN.Permission decides membership, tested
	        // from rank 1 downward. The rank that should take precedence for players who hold
	        // several nodes must therefore be given the lowest number in the configuration.
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Permission"))) {
	            return (PrefixSystem.getConfig("Rang.Rang1.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Permission"))) {
	            return (PrefixSystem.getConfig("Rang.Rang2.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Permission"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Permission"))) {
	        	// This is the last Permissions-mode test. Because the rank count is written out
	        	// rather than looped, adding a twenty-first rank means adding a matching branch
	        	// here and in each of the other five chains across both methods.
	        	return (PrefixSystem.getConfig("Rang.Rang20.Name"));
	        }
    	}
    	else if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")) {
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang1.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang2.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang20.Name"));
	        }
    	}
    	else if(PrefixSystem.getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")) {
	        if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang1.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang1.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang2.Group"))) {
	            return (PrefixSystem.getConfig("Rang.Rang2.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang3.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang3.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang4.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang4.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang5.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang5.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang6.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang6.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang7.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang7.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang8.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang8.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang9.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang9.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang10.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang10.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang11.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang11.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang12.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang12.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang13.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang13.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang14.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang14.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang15.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang15.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang16.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang16.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang17.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang17.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang18.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang18.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang19.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang19.Name"));
	        }
	        else if (p.hasPermission(PrefixSystem.getConfig("Rang.Rang20.Group"))) {
	        	return (PrefixSystem.getConfig("Rang.Rang20.Name"));
	        }
    	}
    	else {
    		// For an unknown mode this returns the same error text as getRangColor, so both
    		// methods report an unknown mode the same way.
    		return ("\u00a74\u00a7lFEHLER!");
    	}
    	// A known mode with no matching rank gives null, the same outcome as in getRangColor, so
    	// callers must check for null before using the name.
    	return (null);
    }
}
