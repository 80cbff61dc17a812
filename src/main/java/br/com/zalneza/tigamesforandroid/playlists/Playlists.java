/*
 * Builds, when populate is called, the category and item lists of seven games from string resource
 * ids, and hands them out through one getter per list. populate passes each game's two lists and
 * nine ids to game, which appends three categories and six items. Until then every list is empty,
 * and a second call appends a second copy of every entry. The getters return the lists held here,
 * so a change made through one is seen by every later caller.
 */
package br.com.zalneza.tigamesforandroid.playlists;

import br.com.zalneza.tigamesforandroid.entity.Categoria;
import br.com.zalneza.tigamesforandroid.entity.Item;

import java.util.ArrayList;
import java.util.List;

import static br.com.zalneza.tigamesforandroid.R.string.*;

/**
 * Data of the seven games: three categories each, with two items in each category.
 */
public class Playlists {

    /**
     * One category list and one item list per game, created empty and filled only by populate.
     */
    private List<Categoria> cobitCatList = new ArrayList<>();
    private List<Item> cobitItemList = new ArrayList<>();
    private List<Categoria> itilv3CatList = new ArrayList<>();
    private List<Item> itilv3ItemList = new ArrayList<>();
    private List<Categoria> itilV32011CatList = new ArrayList<>();
    private List<Item> itilV32011ItemList = new ArrayList<>();
    private List<Categoria> iso27001CatList = new ArrayList<>();
    private List<Item> iso27001ItemList = new ArrayList<>();
    private List<Categoria> mpsbrCatList = new ArrayList<>();
    private List<Item> mpsbrItemList = new ArrayList<>();
    private List<Categoria> pmbok5CatList = new ArrayList<>();
    private List<Item> pmbok5ItemList = new ArrayList<>();
    private List<Categoria> pmbok6CatList = new ArrayList<>();
    private List<Item> pmbok6ItemList = new ArrayList<>();

    /**
     * Games are filled in a fixed order, and within each game the categories and items keep the
     * order of the arguments.
     */
    public void populate() {
        // For COBIT this gives categories keyed cobit_edm, cobit_apo and cobit_dss, with
        // cobit_edm02 and cobit_edm04 under cobit_edm, and so on.
        game(cobitCatList, cobitItemList,
                cobit_edm, cobit_edm02, cobit_edm04,
                cobit_apo, cobit_apo06, cobit_apo10,
                cobit_dss, cobit_dss02, cobit_dss03);
        game(itilv3CatList, itilv3ItemList,
                itil_desenho, itilv3_nivel_servico, itilv3_capacidade,
                itil_transicao, itilv3_mudancas, itilv3_liberacao,
                itil_operacao, itilv3_incidentes, itilv3_problemas);
        game(itilV32011CatList, itilV32011ItemList,
                itil_estrategia, itil2011_relacionamento, itil2011_demanda,
                itil_transicao, itil2011_configuracao, itil2011_avaliacao,
                itil_operacao, itil2011_requisicao, itil2011_acesso);
        game(iso27001CatList, iso27001ItemList,
                iso_a8, iso_a8_inventario, iso_a8_classificacao,
                iso_a9, iso_a9_politica, iso_a9_senha,
                iso_a12, iso_a12_malware, iso_a12_copias);
        game(mpsbrCatList, mpsbrItemList,
                mpsbr_g, mpsbr_gpr, mpsbr_gre,
                mpsbr_f, mpsbr_med, mpsbr_gqa,
                mpsbr_e, mpsbr_dfp, mpsbr_grh);
        game(pmbok5CatList, pmbok5ItemList,
                pmbok5_iniciacao, pmbok5_termo, pmbok5_partes,
                pmbok5_planejamento, pmbok5_eap, pmbok5_cronograma,
                pmbok5_encerramento, pmbok5_encerrar_projeto, pmbok5_encerrar_aquisicoes);
        game(pmbok6CatList, pmbok6ItemList,
                pmbok6_integracao, pmbok6_conhecimento, pmbok6_mudancas,
                pmbok6_recursos, pmbok6_adquirir, pmbok6_equipe,
                pmbok6_riscos, pmbok6_identificar, pmbok6_respostas);
    }

    /**
     * nomes holds each category's name followed by the names of its two items; the category's
     * name id is also its key.
     */
    private void game(List<Categoria> catList, List<Item> itemList, int... nomes) {
        // Reads the ids three at a time: with nine ids i takes 0, 3 and 6. A length that is not a
        // multiple of three ends in an ArrayIndexOutOfBoundsException on nomes[i + 1] or nomes[i +
        // 2].
        for (int i = 0; i < nomes.length; i += 3) {
            // Key and name are the same id, boxed to Integer, so items are matched to their
            // category by comparing keys with equals.
            catList.add(new Categoria(nomes[i], nomes[i]));
            // Both items reuse nomes[i] as their key, so the item list holds the pairs in category
            // order.
            itemList.add(new Item(nomes[i], nomes[i + 1]));
            itemList.add(new Item(nomes[i], nomes[i + 2]));
        }
    }

    public List<Categoria> getCobitCatList() {
        return this.cobitCatList;
    }

    public List<Item> getCobitItemList() {
        return this.cobitItemList;
    }

    public List<Categoria> getItilv3CatList() {
        return this.itilv3CatList;
    }

    public List<Item> getItilv3ItemList() {
        return this.itilv3ItemList;
    }

    public List<Categoria> getItilV32011CatList() {
        return this.itilV32011CatList;
    }

    public List<Item> getItilV32011ItemList() {
        return this.itilV32011ItemList;
    }

    public List<Categoria> getIso27001CatList() {
        return this.iso27001CatList;
    }

    public List<Item> getIso27001ItemList() {
        return this.iso27001ItemList;
    }

    public List<Categoria> getMpsbrCatList() {
        return this.mpsbrCatList;
    }

    public List<Item> getMpsbrItemList() {
        return this.mpsbrItemList;
    }

    public List<Categoria> getPmbok5CatList() {
        return this.pmbok5CatList;
    }

    public List<Item> getPmbok5ItemList() {
        return this.pmbok5ItemList;
    }

    public List<Categoria> getPmbok6CatList() {
        return this.pmbok6CatList;
    }

    /**
     * Like the other getters, returns the list held here rather than a copy.
     */
    public List<Item> getPmbok6ItemList() {
        return this.pmbok6ItemList;
    }
}
