// Replacement for the MySQL helper class: opens a JDBC connection through mysql-connector-j.
package com.huskehhh.mysql.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {
	String url;
	String user;
	String password;

	public MySQL(String hostname, String port, String database, String user, String password) {
		this.url = "jdbc:mysql://" + hostname + ":" + port + "/" + database;
		this.user = user;
		this.password = password;
	}

	public Connection openConnection() throws SQLException, ClassNotFoundException {
		return DriverManager.getConnection(url, user, password);
	}
}
