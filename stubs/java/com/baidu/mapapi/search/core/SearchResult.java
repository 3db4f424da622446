// Stand-in for the Baidu map SDK's SearchResult (com.baidu.mapapi.search.core), a map service SDK with native
// code that isn't on Maven Central: the error code of a search answer.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
