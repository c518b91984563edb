/*
 * Marker implementation of Bytes that carries no byte data.
 */
package app.bytes;

import data.Bytes;

public final class EmptyBytes implements Bytes {
}
