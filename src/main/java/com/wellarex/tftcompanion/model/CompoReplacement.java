package com.wellarex.tftcompanion.model;

import java.util.List;

/**
 * Champion names that a compo can swap: out is replaced by in. ModelHelper.loadCompos resolves
 * the names into outCharacters and inCharacters.
 */
public class CompoReplacement {
    private List<String> out;
    private List<String> in;
    private List<Character> outCharacters;
    private List<Character> inCharacters;

    public List<String> getOut() {
        return out;
    }

    public List<String> getIn() {
        return in;
    }

    public List<Character> getOutCharacters() {
        return outCharacters;
    }

    public void setOutCharacters(List<Character> outCharacters) {
        this.outCharacters = outCharacters;
    }

    public List<Character> getInCharacters() {
        return inCharacters;
    }

    public void setInCharacters(List<Character> inCharacters) {
        this.inCharacters = inCharacters;
    }
}
