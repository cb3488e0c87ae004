package com.brirarel.neican.net;

import java.io.IOException;

/**
 * An IOException that carries a numeric code. BaseObserver treats CODE -100 specially.
 */
class NetErrorException extends IOException {

   public int CODE;

    public NetErrorException(String str, int code) {
        super(str);
        this.CODE = code;
    }
}
