package br.com.zalneza.tigamesforandroid.entity;

/**
 * Item with its name resolved to text, and the wrong answers given for it.
 */
public class ItemTranslated {

    private Integer cat;
    private String nome;
    /**
     * Starts at zero and counts wrong answers for this item, one per incrementErro call.
     */
    private int erros;

    public ItemTranslated(Integer cat, String nome) {
        this.cat = cat;
        this.nome = nome;
    }

    public Integer getCat() {
        return this.cat;
    }

    public String getNome() {
        return this.nome;
    }

    public int getErros() {
        return this.erros;
    }

    public void incrementErro() {
        this.erros++;
    }

    @Override
    public String toString() {
        // A list that shows toString displays the item's name.
        return this.nome;
    }
}
