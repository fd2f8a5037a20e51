/* Stand-in: com.alibaba.fastjson.TypeReference (fastjson 1.2.83) under the relocated name com.obbedex.ft_fastjson. */
package com.obbedex.ft_fastjson;

public class TypeReference<T> extends com.alibaba.fastjson.TypeReference<T> {

    protected TypeReference() {
        super();
    }
}
