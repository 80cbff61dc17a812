package br.com.zalneza.tigamesforandroid.entity;

/**
 * Item of a game: the key of its category and its name as a string resource id.
 */
public class Item {

    /**
     * Equals the getCat of the Categoria this item belongs to; answers are matched by it.
     */
    private Integer cat;
    private int nome;

    public Item(Integer cat, int nome) {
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
