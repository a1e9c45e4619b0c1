/*
 * Converts bytes to and from a Base64 variant in which '+', '=' and '/' are written as '*', '_'
 * and '-'. Bouncy Castle's standard codec does the real encoding and decoding, and a character
 * swap is applied after encoding or before decoding, so base64DecodeUrl reverses base64EncodeUrl.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.signature;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.DecoderException;

 public class Base64Url {
    public static byte[] base64EncodeUrl(byte[] in_str) {
        // Encodes first, then rewrites the encoder's array in place: the single byte 0xFB encodes
        // to "+w==" and is returned as "*w__".
        byte[] base64Bs = Base64.encode(in_str);
        for (int i = 0; i < base64Bs.length; i++) {
            switch (base64Bs[i]) {
                case '+':
                    base64Bs[i] = '*';
                    break;
                case '=':
                    base64Bs[i] = '_';
                    break;
                case '/':
                    base64Bs[i] = '-';
                    break;
                default:
                    break;
            }
        }
        return base64Bs;
    }

    public static byte[] base64DecodeUrl(byte[] in_str) throws DecoderException {
        // Swaps a clone so the caller's array is left unchanged; the restored standard text then
        // goes to Bouncy Castle, which throws DecoderException on malformed input.
        byte[] src_bs = in_str.clone();
        for (int i = 0; i < src_bs.length; i++) {
            switch (src_bs[i]) {
                case '*':
                    src_bs[i] = '+';
                    break;
                case '_':
                    src_bs[i] = '=';
                    break;
                case '-':
                    src_bs[i] = '/';
                    break;
                default:
                    break;
            }
        }
        return Base64.decode(src_bs);
    }
}
