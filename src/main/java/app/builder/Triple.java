/*
 * Holds one multipart file part's field name, MIME type and file path in final fields.
 */
package app.builder;

public class Triple<K,V,M> {
    /**参数key*/
    public final K name;
    public final V mediaType;
    /**文件路径*/
    public final M filePath;

    public Triple(K name, V mediaType,M filePath) {
        this.name=name;
        this.mediaType=mediaType;
        this.filePath=filePath;
    }
}
