/*
 * Returns a new builder object on every call, so no builder state carries over between requests.
 * Four of the five methods narrow the return type to the concrete builder class, while jsonBuilder
 * keeps the interface type.
 */
package app.factory;

import app.builder.FileRequestBuilder;
import app.builder.FormRequestBuilder;
import app.builder.JsonRequestBuilder;
import app.builder.MultipartRequestBuilder;
import app.builder.PlainRequestBuilder;
import app.builder.RequestBuilder;

public class DefaultBuilderFactory implements BuilderFactory {

    @Override
    public MultipartRequestBuilder multipartBuilder(){
        return new MultipartRequestBuilder();
    }

    @Override
    public FileRequestBuilder fileBuilder() {
        return new FileRequestBuilder();
    }

    @Override
    public PlainRequestBuilder plainBuilder(){
        return new PlainRequestBuilder();
    }

    @Override
    public RequestBuilder jsonBuilder(){
        return new JsonRequestBuilder();
    }

    @Override
    public FormRequestBuilder formBuilder() {
        return new FormRequestBuilder();
    }
}
