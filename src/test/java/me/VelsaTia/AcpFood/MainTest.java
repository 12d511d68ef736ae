/*
 * Runs the built target/AcpFood-1.0.jar on the stub server. Each test copies the jar into a fresh
 * temporary folder, writes any config or feed files there, sends actions on standard input and
 * checks the captured console text or the files written. Steve's state is printed after every
 * action line, so expected strings follow that order.
 */
package me.VelsaTia.AcpFood;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Creates the parent folders too, so nested names like AcpFood/config.yml can be written
	 * directly.
	 */
	Path file(String name) throws IOException {
		Path path = dir.getRoot().toPath().resolve(name);
		Files.createDirectories(path.getParent());
		return path;
	}
	String run(String input) throws Exception {
		// The jar is copied once per test; the second run in autoUpdate reuses it.
		if (!Files.exists(file("AcpFood-1.0.jar"))) Files.copy(Paths.get("target/AcpFood-1.0.jar"), file("AcpFood-1.0.jar"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[] { file("AcpFood-1.0.jar").toString() });
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void enableAndJoin() throws Exception {
		assertTrue(run("").startsWith("[Steve] The version of AcpFood is: AcpFood-1.0.jar"));
		assertTrue(new String(Files.readAllBytes(file("AcpFood/config.yml"))).contains("EatDelayTime: 20"));
	}
	@Test
	public void eatingAndFoodCap() throws Exception {
		String in = "damage 10\nhold 351:4 2\nright\nright\n";
		// Each later food is held alone after a 20-tick wait, so its slot shows air once eaten.
		for (String food : "351:4 351:11 350 351:15 351:14".split(" ")) in += "wait 20\nhold " + food + " 1\nright\n";
		String out = run(in + "items\n");
		assertTrue(out.contains("[1 AIR:0, 1 INK_SACK:4, 1 AIR:0,"));
		// Damage 10 leaves health at 10; the first click raises it to 15 and food to 25, and the
		// second still leaves one ink sack.
		assertTrue(out.contains("BURP, volume 1.0, pitch 1.0\nSteve: health 15.0, food 25, hand 1 INK_SACK:4\nSteve: health 15.0, food 20,"));
		for (String food : "20.0, food 25;27;28;40;21".split(";")) assertTrue(out.contains(food + ", hand 1 AIR:0"));
	}
	@Test
	public void sugar() throws Exception {
		assertTrue(run("hold 353 2\nright\nright\n").endsWith("SPEED 1 for 100 ticks\nSound FIREWORK_LAUNCH, volume 1.0, pitch -1.0\nSteve: health 20.0, food 20, hand 1 SUGAR:0\nSteve: health 20.0, food 20, hand 1 SUGAR:0\n"));
	}
	@Test
	public void goldenApple() throws Exception {
		// The first damage is blocked, keeping health at 20; god mode ends during wait 1, so the
		// second damage lowers health to 15.
		String out = run("hold 322 1\nright\ndamage 5\nwait 99\nwait 1\ndamage 5\n");
		assertTrue(out.contains("REGENERATION 2 for 100 ticks\nSound WITHER_SPAWN, volume 1.0, pitch 2.0\n[Steve] \u00a7b\u00a7lGOD MODE ACTIVATED!\n"));
		assertTrue(out.contains("AIR:0\n[Steve] \u00a7b\u00a7lGOD MODE EXPIRED!\nSteve: health 20.0, food 20, hand 0 AIR:0\nSteve: health 15.0"));
	}
	@Test
	public void settingsFromConfig() throws Exception {
		Files.write(file("AcpFood/config.yml"), "Settings: {PlayEatSound: false}\nFoods: {Beans: {Enabled: false}}".getBytes());
		String out = run("hold 351:4 1\nright\nhold 350 1\nright\n");
		assertTrue(out.endsWith("INK_SACK:4\nSteve: health 20.0, food 20, hand 1 COOKED_FISH:0\nSteve: health 20.0, food 28, hand 1 AIR:0\n"));
		assertFalse(out.contains("Sound"));
	}
	@Test
	public void autoUpdate() throws Exception {
		Files.write(file("new.jar"), "new".getBytes());
		String files = "[{fileName: old.jar}, {name: new, fileName: %s, downloadUrl: '" + file("new.jar").toUri() + "'}]";
		System.setProperty("updater.url", dir.getRoot().toURI() + "feed/");
		// The stub appends the id to updater.url, so the feed must sit at feed/87415.
		Files.write(file("feed/87415"), String.format(files, "AcpFood-1.0.jar").getBytes());
		run("");
		// The newest name matches the jar, so nothing is downloaded.
		assertFalse(Files.exists(file("update/AcpFood-1.0.jar")));
		// A different newest name makes the updater copy new.jar to update/ under the current
		// jar's name.
		Files.write(file("feed/87415"), String.format(files, "AcpFood-1.1.jar").getBytes());
		run("");
		System.clearProperty("updater.url");
		assertEquals("new", new String(Files.readAllBytes(file("update/AcpFood-1.0.jar"))));
	}
}
