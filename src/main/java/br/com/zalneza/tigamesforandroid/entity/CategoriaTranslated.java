package br.com.zalneza.tigamesforandroid.entity;

/**
 * Categoria with its name resolved to text, and the wrong answers given to it.
 */
public class CategoriaTranslated {

    private Integer cat;
    private String nome;
    /**
     * Starts at zero; each incrementErro call adds one.
     */
    private int erros;

    public CategoriaTranslated(Integer cat, String nome) {
        this.cat = cat;
        this.nome = nome;
    }

    public Integer getCat() {
        return this.cat;
    }

    public void incrementErro() {
        this.erros++;
    }

    @Override
    public String toString() {
        // The resolved name, so a list that shows toString shows this text.
        return this.nome;
    }
}
