package com.lantelor.lovespouse.common.utils;

import converters.ResponseConverter;
import network.HttpResponse;
import streams.ByteSource;

import java.io.IOException;

public abstract class ByteBodyConverter extends ResponseConverter {
    public final int type;

    public ByteBodyConverter(int i) {
        this.type = i;
    }

    @Override
    public final Object convert(HttpResponse body) throws IOException {
        int id = this.type;
        switch (id) {
            case 0:
            {
                long contentLength = body.responseBody.contentLength();
                if (contentLength > Integer.MAX_VALUE) {
                    throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                } else {
                    ByteSource source = body.responseBody.source();

                    byte[] bytes;
                    try {
                        bytes = source.readBytes();
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            misc.Logger2.closeFinally(source, throwable);
                        }
                    }
                    misc.Logger2.closeFinally(source, null);

                    int len = bytes.length;
                    if (contentLength != -1L && contentLength != (long) len) {
                        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + len + ") disagree");
                    } else {
                        return bytes;
                    }
                }
            }
            default: {
                return body.responseBody.text();
            }
        }
    }
}
