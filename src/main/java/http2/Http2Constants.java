/*
 * Holds one shared Http2Logger, created once as an implicitly static constant.
 */
package http2;

import logging.Http2Logger;

public interface Http2Constants {
    Http2Logger LOGGER= new Http2Logger();
}
