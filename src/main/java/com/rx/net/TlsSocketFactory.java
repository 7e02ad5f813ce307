/*
 * Gives HttpClient sockets for the two schemes: plain sockets for http and, for https, a TCP
 * socket wrapped by the platform default SSLSocketFactory. connectSocket opens the TCP connection
 * and then upgrades it through createLayeredSocket. The client can also call createLayeredSocket
 * on its own, for example on a tunnel it opened through a proxy.
 */
package com.rx.net;

import org.apache.http.HttpHost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * https 的连接: 系统默认的 SSLSocketFactory, 证书和主机名按 https 的规则校验.
 * httpclient 的 SSLConnectionSocketFactory 在 Android 上用不了: 系统自带的旧版 org.apache.http 缺它初始化要的成员.
 */
public class TlsSocketFactory implements LayeredConnectionSocketFactory {

	/**
	 * ApiAsyncTask 和 UploadUtil 的连接方式: 接口和上传的地址都在 https 主机上;
	 * http 只用于连到代理 (有代理时经 CONNECT 隧道再走 https)
	 */
	public static Registry<ConnectionSocketFactory> registry() {
		return RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.register("https", new TlsSocketFactory())
				.build();
	}

	@Override
	public Socket createSocket(HttpContext context) {
		return new Socket();
	}

	@Override
	public Socket connectSocket(int connectTimeout, Socket sock, HttpHost host,
			InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
			throws IOException {
		// The client normally passes in the socket from createSocket. A fresh one is made only
		// when it passes null.
		Socket socket = sock != null ? sock : createSocket(context);
		if (localAddress != null) {
			socket.bind(localAddress);
		}
		socket.connect(remoteAddress, connectTimeout);
		return createLayeredSocket(socket, host.getHostName(), remoteAddress.getPort(), context);
	}

	@Override
	public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
			throws IOException {
		// autoClose is true, so closing the SSL layer also closes the TCP socket beneath it.
		SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
				.createSocket(socket, target, port, true);
		SSLParameters params = ssl.getSSLParameters();
		// Without an identification algorithm SSLSocket checks only the certificate chain. HTTPS
		// also makes the handshake fail when the certificate does not name the target host.
		params.setEndpointIdentificationAlgorithm("HTTPS");
		ssl.setSSLParameters(params);
		// Handshaking here makes certificate or host-name errors come out as an IOException from
		// the connect step, not on the first write.
		ssl.startHandshake();
		return ssl;
	}
}
