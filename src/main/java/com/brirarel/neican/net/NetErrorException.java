package com.brirarel.neican.net;

import java.io.IOException;

/**
 * An IOException that carries a numeric code. BaseObserver treats code -100 specially.
 */
class NetErrorException extends IOException {

   public int code;

    public NetErrorException(String message, int code) {
        super(message);
        this.code = code;
    }
}
