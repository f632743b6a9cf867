/*
 * Pairs a title with a list of DocumentInfo items, like a section heading over its entries,
 * through plain package-private fields with getters and setters.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class DocumentGroup implements Serializable {


    List<DocumentInfo> documentListModels;

    String title;


    public List<DocumentInfo> getDocumentListModels() {
        return documentListModels;
    }

    public String getTitle() {
        return title;
    }

    public void setDocumentListModels(List<DocumentInfo> documentListModels) {
        this.documentListModels = documentListModels;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
