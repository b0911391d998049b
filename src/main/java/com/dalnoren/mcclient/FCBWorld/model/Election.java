package com.dalnoren.mcclient.FCBWorld.model;

/**
 * An elections banner: its language, state (0: open), image, link and analytics label.
 */
public class Election {

	private String idioma;

	private int estado;

	private String imagen;

	private String URL;

	private String analiticas;

	public String getIdioma() {
		return idioma;
	}

	public int getEstado() {
		return estado;
	}

	public String getImagen() {
		return imagen;
	}

	public String getURL() {
		return URL;
	}

	public String getAnaliticas() {
		return analiticas;
	}
}
