/*
 * Supplies request builders, one creation method for each kind of request.
 */
package app.factory;

import app.builder.RequestBuilder;

public interface BuilderFactory {
    RequestBuilder multipartBuilder();

    RequestBuilder fileBuilder();

    RequestBuilder plainBuilder();

    RequestBuilder jsonBuilder();

    RequestBuilder formBuilder();

}
