package com.tortazo.threatmetrix.tmxauth;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncInitializer<T> {

    public static int seedOne = 1;

    public static int guardState = 5;
    public static int seedTwo = 2;
    public static int guardResult;

    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(AsyncInitializer initializer) {
        Handler handler = initializer.mainHandler;
        int factor = guardState;
        if (factor * (seedOne + factor) % seedTwo != 0) {
            guardState = 87;
            guardResult = 19;
        }
        return handler;
    }

    public static int getSeedNine() {
        return 9;
    }

    public static int getSeedTwo() {
        return 2;
    }

    // Computes the value on a background thread and hands it back on the main thread;
    // the target methods are resolved at runtime from encoded names.
    public void initialize()

            throws Throwable {

        Method seedMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                (char) (CharMaskSource.mask() ^ 0x1498e0f3), (char) (CharMaskSource.mask() ^ 0x1498e009)))
                .getMethod(StringDecoder.decodeTwoKeys("",
                (char) (CharMaskSource.mask() ^ 0x1498e0a9), (char) (CharKeySource.key() ^ 0xf3ed71f2)));
        Object[] seedArgs = new Object[0];
        Object seedResult;
        try {
            seedResult = seedMethod.invoke(null, seedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int primeGuard = (Integer) seedResult;
        if (primeGuard * (seedOne + primeGuard) % seedTwo != 0) {
            guardState = 57;
            Method guardMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (CharSaltSource.salt() ^ 0x5b54105d),
                    (char) (CharKeySource.key() ^ 0xf3ed71fa)))
                    .getMethod(StringDecoder.decodeThreeKeys("",
                    (char) (CharMaskSource.mask() ^ 0x1498e069), (char) (CharKeySource.key() ^ 0xf3ed7163),
                    (char) (CharSeedSource.seed() ^ 0xaec7282a)));
            Object[] guardArgs = new Object[0];
            Object guardValue;
            try {
                guardValue = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardResult = (Integer) guardValue;
        }

        final class InitTask implements Runnable {
            public static int retryLimit = 31;
            public static int stepOne = 1;
            public static int stepTwo = 2;
            public static int remainder;

            public static int getBaseTwo() {
                return 2;
            }

            public static int getBaseNinetyFive() {
                return 95;
            }

            @Override
            public void run() {
                try {
                    AsyncInitializer<T> initializer = AsyncInitializer.this;
                    Method createMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharSeedSource.seed() ^ 0xaec72800),
                            (char) (CharSeedSource.seed() ^ 0xaec7282b)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeySource.key() ^ 0xf3ed71c3),
                            (char) (CharKeySource.key() ^ 0xf3ed71fa)));
                    Object[] createArgs = new Object[0];
                    Object value;
                    try {
                        value = createMethod.invoke(initializer, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    Object[] handlerArgs = {AsyncInitializer.this};
                    Method handlerMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeySource.key() ^ 0xf3ed715f),
                            (char) (CharSaltSource.salt() ^ 0x5b5410ac)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeySource.key() ^ 0xf3ed714b),
                            (char) (CharSeedSource.seed() ^ 0xaec7287e),
                            (char) (CharSeedSource.seed() ^ 0xaec7282e)),
                            Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharSaltSource.salt() ^ 0x5b541053),
                            (char) (CharKeySource.key() ^ 0xf3ed71f2))));
                    Object handlerResult;
                    try {
                        handlerResult = handlerMethod.invoke(null, handlerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    Handler handler = (Handler) handlerResult;

                    class PostTask implements Runnable {
                        public static int divisorTwo = 2;
                        public static int multiplier = 3;
                        public static int expected;
                        public static int offset = 1;

                        public static int getBasePostFortyFour() {
                            return 44;
                        }

                        @Override
                        public void run() {
                            try {
                                AsyncInitializer<T> target = AsyncInitializer.this;
                                int badge = multiplier;
                                int baseOffset = offset;
                                int divisor = divisorTwo;
                                if ((badge + baseOffset) * badge % divisor != expected) {
                                    multiplier = 35;
                                    expected = 63;
                                }
                                Object result = value;
                                int medal = multiplier;
                                if (medal * (baseOffset + medal) % divisor != 0) {
                                    multiplier = 40;
                                    Method offsetMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                                            (char) (CharKeySource.key() ^ 0xf3ed7199),
                                            (char) (CharKeySource.key() ^ 0xf3ed71f2)))
                                            .getMethod(StringDecoder.decodeThreeKeys("",
                                            (char) (CharSeedSource.seed() ^ 0xaec7283c),
                                            (char) (CharSaltSource.salt() ^ 0x5b541098),
                                            (char) (CharKeySource.key() ^ 0xf3ed71f4)));
                                    Object[] offsetArgs = new Object[0];
                                    Object offsetValue;
                                    try {
                                        offsetValue = offsetMethod.invoke(null, offsetArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    offset = (Integer) offsetValue;
                                }
                                Method callbackMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                                        (char) (CharSeedSource.seed() ^ 0xaec72881),
                                        (char) (CharSeedSource.seed() ^ 0xaec7282c)))
                                        .getMethod(StringDecoder.decodeThreeKeys("",
                                        (char) (CharMaskSource.mask() ^ 0x1498e0a8),
                                        (char) (CharKeySource.key() ^ 0xf3ed71ef),
                                        (char) (CharKeySource.key() ^ 0xf3ed71f1)),
                                        Class.forName(StringDecoder.decodeTwoKeys("",
                                        (char) (CharMaskSource.mask() ^ 0x1498e046),
                                        (char) (CharKeySource.key() ^ 0xf3ed71fa))));
                                Object[] callbackArgs = {result};
                                try {
                                    callbackMethod.invoke(target, callbackArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                } catch (Exception e) {
                                    throw e;
                                }
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        }

                        // Rethrows a checked throwable without declaring it.
                        @SuppressWarnings("unchecked")
                        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                            throw (E) thrown;
                        }
                    }

                    PostTask postTask = new PostTask();

                    int limit = retryLimit;
                    int prime = (stepOne + limit) * limit;
                    Method divisorMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeySource.key() ^ 0xf3ed7136),
                            (char) (CharKeySource.key() ^ 0xf3ed71f0)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (CharSaltSource.salt() ^ 0x5b5410b2),
                            (char) (CharSaltSource.salt() ^ 0x5b5410ae)));
                    Object[] divisorArgs = new Object[0];
                    Object divisorValue;
                    try {
                        divisorValue = divisorMethod.invoke(null, divisorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (prime % ((Integer) divisorValue).intValue() != remainder) {
                        retryLimit = 97;
                        Method remainderMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                                (char) (CharKeySource.key() ^ 0xf3ed711e),
                                (char) (CharSeedSource.seed() ^ 0xaec72807),
                                (char) (CharSaltSource.salt() ^ 0x5b5410a8)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (CharKeySource.key() ^ 0xf3ed71ed),
                                (char) (CharKeySource.key() ^ 0xf3ed71f7)));
                        Object[] remainderArgs = new Object[0];
                        Object remainderValue;
                        try {
                            remainderValue = remainderMethod.invoke(null, remainderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        remainder = (Integer) remainderValue;
                    }

                    if ((limit + stepOne) * retryLimit % stepTwo != remainder) {
                        retryLimit = 95;
                        remainder = 72;
                    }

                    handler.post(
                            postTask
                    );
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked throwable without declaring it.
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }

        backgroundExecutor.execute(
                new InitTask()
        );

        int factorOne = guardState;
        int factorTwo = (seedOne + factorOne) * factorOne;
        Method divisorMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                (char) (CharSeedSource.seed() ^ 0xaec728cd),
                (char) (CharSaltSource.salt() ^ 0x5b5410bc), (char) (CharKeySource.key() ^ 0xf3ed71f0)))
                .getMethod(StringDecoder.decodeThreeKeys("",
                (char) (CharSaltSource.salt() ^ 0x5b54104d),
                (char) (CharSeedSource.seed() ^ 0xaec72879),
                (char) (CharSaltSource.salt() ^ 0x5b5410ae)));
        Object[] divisorArgs = new Object[0];
        Object divisorValue;
        try {
            divisorValue = divisorMethod.invoke(null, divisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (factorTwo % ((Integer) divisorValue).intValue() != guardResult) {
            guardState = 80;
            guardResult = 26;
        }
    }

    public void refreshGuard(T value)

            throws Throwable {
        int factorOne = guardState;
        if ((seedOne + factorOne) * factorOne % seedTwo != guardResult) {
            Method stateMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (CharSaltSource.salt() ^ 0x5b541062),
                    (char) (CharSaltSource.salt() ^ 0x5b5410a8)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (CharMaskSource.mask() ^ 0x1498e0e3), (char) (CharKeySource.key() ^ 0xf3ed71fb)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardState = (Integer) stateValue;
            Method resultMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (CharSeedSource.seed() ^ 0xaec72859),
                    (char) (CharSaltSource.salt() ^ 0x5b541041),
                    (char) (CharMaskSource.mask() ^ 0x1498e00e)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (CharKeySource.key() ^ 0xf3ed71d9), (char) (CharSeedSource.seed() ^ 0xaec7282f)));
            Object[] resultArgs = new Object[0];
            Object resultValue;
            try {
                resultValue = resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardResult = (Integer) resultValue;
        }
    }

    public abstract T createValue();
}
