/*
 * Records each player's latest join or leave time in a MySQL table keyed by UUID, as a Bukkit
 * plugin that listens to its own events. onEnable opens one shared connection, creates the table
 * and registers the listener. The join and quit handlers then write through that connection, and
 * onDisable closes it. Join sets online to 1 and quit sets it to 0.
 */
package com.cynevex.timestamp;

import com.huskehhh.mysql.mysql.MySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * These connection settings are read from the config when the plugin object is constructed,
	 * before onEnable runs.
	 */
	String hostname =getConfig().getString("connection.hostname");
	String port =getConfig().getString("connection.port");
	String name =getConfig().getString("connection.name");
	String user =getConfig().getString("connection.username");
	String pass =getConfig().getString("connection.password");
	MySQL mysql = new MySQL(hostname, port, name, user, pass);
	    /**
	     * Stays null if opening fails in onEnable; both handlers use it.
	     */
	    Connection c = null;

		public void onEnable() {
			saveDefaultConfig();
			try {
				c = mysql.openConnection();
				this.getServer().getPluginManager().registerEvents(this, this);
				Statement statement = c.createStatement();
				String table = "CREATE TABLE IF NOT EXISTS playertimestamp (UUID VARCHAR(255) NOT NULL , name VARCHAR(255) NOT NULL , LastTime VARCHAR(255) NOT NULL , online INT(1) NOT NULL DEFAULT '1')";
				statement.execute(table);
				// The unique index on UUID makes the later REPLACE statements overwrite the
				// player's one row instead of adding rows.
				statement.execute("ALTER IGNORE TABLE  playertimestamp ADD UNIQUE (UUID)");
				statement.close();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}

			getLogger().info("[SimpleTimeStamp v0.1] Plugin Enabled!");

		}

		public void onDisable() {
			try {
				if (c != null) c.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@EventHandler
		public void onPlayerJoin(PlayerJoinEvent evt) throws SQLException {

			Player player = evt.getPlayer();

					// Join stores the display name while quit stores the player list name, so the
					// name column holds whichever event came last.
					String playername = player.getDisplayName();
					String uuid = player.getUniqueId().toString();
					 Calendar ca = Calendar.getInstance();
					 long timestamp = ca.getTimeInMillis();
					  Date playertime = new Date(timestamp);
					  
					  try {
					// INSERT IGNORE leaves an existing row unchanged; the REPLACE below then
					// deletes and rewrites that row with the current name and time.
					PreparedStatement insert = c.prepareStatement("INSERT IGNORE INTO playertimestamp (UUID, name, LastTime, online) VALUES (?, ?, ?, '1');");
					insert.setString(1, uuid);
					insert.setString(2, playername);
					// The time is stored as the Date's toString text in the default time zone, not
					// as milliseconds.
					insert.setString(3, String.valueOf(playertime));
					insert.executeUpdate();
					insert.close();
					PreparedStatement replace = c.prepareStatement("REPLACE INTO playertimestamp (UUID, name, LastTime, online) VALUES (?, ?, ?, '1');");
					replace.setString(1, uuid);
					replace.setString(2, playername);
					replace.setString(3, String.valueOf(playertime));
					replace.executeUpdate();
					replace.close();
					
					getLogger().info("[SimpleTimeStamp] Updated Player Enter Info");
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
		
		@EventHandler
		public void onPlayerQuit(PlayerQuitEvent event) throws SQLException {
			Player player = event.getPlayer();
		 	 String playername = player.getPlayerListName();
		     String uuid = player.getUniqueId().toString();
		     Calendar ca = Calendar.getInstance();
	  	    long timestamp = ca.getTimeInMillis();
	  	    Date playertime = new Date(timestamp);
	  	   // Unlike the join handler, an SQLException here is not caught and propagates out of the
	  	   // handler.
	  	   PreparedStatement replace = c.prepareStatement("REPLACE INTO playertimestamp (UUID, name, LastTime, online) VALUES (?, ?, ?, '0');");
	  	   replace.setString(1, uuid);
	  	   replace.setString(2, playername);
	  	   replace.setString(3, String.valueOf(playertime));
	  	   replace.executeUpdate();
	  	   replace.close();
	  	    
	  	    getLogger().info("[SimpleTimeStamp] Updated Player Leave Info");

		}
	}
