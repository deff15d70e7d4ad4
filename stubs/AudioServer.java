/*
 * Stand-in for the app's audio file server (the hosts in strFileUrl of ContainerActivity and
 * DisplayFragment, which can't be had here). It serves the files of the folder given when it
 * starts, by the last part of the request's path, and answers 404 for a name it doesn't hold.
 * It is reached as an HTTP proxy, so the app's URLs stay as they are: the JVM settings
 * http.proxyHost and http.proxyPort point the app at it.
 * By hand: java stubs/AudioServer.java <folder> [port]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AudioServer {
	private final HttpServer server;

	public AudioServer(File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		AudioServer server = new AudioServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Serving " + args[0] + " as an HTTP proxy on 127.0.0.1:" + server.port());
	}
}
