package br.com.zalneza.tigamesforandroid.entity;

/**
 * Category of a game: its key and its name as a string resource id.
 */
public class Categoria {

    /**
     * Items of this category carry the same key; Playlists sets it equal to nome.
     */
    private Integer cat;
    private int nome;

    public Categoria(Integer cat, int nome) {
        this.cat = cat;
        this.nome = nome;
    }

    public Integer getCat() {
        return this.cat;
    }

    public int getNome() {
        return this.nome;
    }
}
