/*
 * Holds one category: its id, its name in eight languages and an image field, all strings set one
 * by one. Only the id and the English name can be read back, and CategoryAdapter shows the English
 * one.
 */
package com.app.learnlanguage.model;

public class Category {

    /**
     * cen is the English name that CategoryAdapter shows.
     */
    private String id, cen, cfr, ces, cde, cit, ctur, crus, car, img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCen() {
        return cen;
    }

    public void setCen(String cen) {
        this.cen = cen;
    }

    public void setCfr(String cfr) {
        this.cfr = cfr;
    }

    public void setCes(String ces) {
        this.ces = ces;
    }

    public void setCde(String cde) {
        this.cde = cde;
    }

    public void setCit(String cit) {
        this.cit = cit;
    }

    public void setCtur(String ctur) {
        this.ctur = ctur;
    }

    public void setCrus(String crus) {
        this.crus = crus;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
