/* Stand-in: fastjson (com.alibaba:fastjson 1.2.83) under the relocated name com.obbedex.ft_fastjson. */
package com.obbedex.ft_fastjson;

public abstract class JSON extends com.alibaba.fastjson.JSON {
}
